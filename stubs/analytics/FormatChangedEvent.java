// Stand-in for the analytics event of a format change: kind 0 audio, 1 video.
package analytics;

import decoder.ReuseEvaluation;
import player.MediaFormat;

public record FormatChangedEvent(EventTime eventTime, MediaFormat format, ReuseEvaluation evaluation, int kind) {
    public void invoke(AnalyticsListener listener) {
        if (kind == 0) {
            listener.onAudioInputFormatChanged(eventTime, format, evaluation);
        } else {
            listener.onVideoInputFormatChanged(eventTime, format, evaluation);
        }
    }
}
