// Stand-in for the media source's event listener.
package source;

public interface SourceEventListener {
    void onMediaLoadData(int windowIndex, PeriodId periodId, LoadData data);
}
