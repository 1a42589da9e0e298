// Stand-in for the player's analytics listener.
package analytics;

import decoder.ReuseEvaluation;
import player.MediaFormat;

public interface AnalyticsListener {
    void onAudioInputFormatChanged(EventTime eventTime, MediaFormat format, ReuseEvaluation evaluation);

    void onVideoInputFormatChanged(EventTime eventTime, MediaFormat format, ReuseEvaluation evaluation);
}
