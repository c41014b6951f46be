/*
 * Gives static versions of three factory setters that accept their argument and return the factory
 * they were given, so that calls still chain. Nothing is stored or forwarded, so the factory
 * behaves as if the setter had never been called, and a null argument goes unread.
 */
package androidx.media3.exoplayer.source;

import androidx.media3.common.util.UnstableApi;
import androidx.media3.exoplayer.upstream.CmcdConfiguration;
import androidx.media3.extractor.text.SubtitleParser;

/** No-op helpers that hand the factory back unchanged. */
public final class MediaSourceFactoryDefaults {
    /**
     * Ignores the flag and returns the same factory, so chained calls keep working while no
     * setting takes effect.
     */
    @UnstableApi
    public static MediaSource.Factory experimentalParseSubtitlesDuringExtraction(MediaSource.Factory factory, boolean enabled) {
        return factory;
    }

    /**
     * The configuration is dropped as well.
     */
    @UnstableApi
    public static MediaSource.Factory setCmcdConfigurationFactory(MediaSource.Factory factory, CmcdConfiguration.Factory cmcdFactory) {
        return factory;
    }

    /**
     * The parser factory is dropped as well.
     */
    @UnstableApi
    public static MediaSource.Factory setSubtitleParserFactory(MediaSource.Factory factory, SubtitleParser.Factory subtitleParserFactory) {
        return factory;
    }
}
