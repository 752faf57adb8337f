/*
 * Holds the fixed audio capture settings: 44100 Hz sample rate, mono input and 16-bit PCM
 * encoding.
 */
package ed.thai.libcoremodel.manage;

import android.media.AudioFormat;

public class GlobalConfig {

    /**
     * 采样率
     */
    public static final int SAMPLE_RATE_INHZ = 44100;
    /**
     * 输入通道 声道
     */
    public static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO;
    /**
     * 格式
     */
    public static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;

}
