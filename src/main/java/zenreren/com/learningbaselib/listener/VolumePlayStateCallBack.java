package zenreren.com.learningbaselib.listener;

/**
 * The state changes of a pronunciation that the host plays.
 */
public interface VolumePlayStateCallBack {

    void onPraparedVolume();

    void onCompleteVolume();

    void onPauseVolume();

    void release();
}
