/*
 * Drives a SubtitleParser: one helper parses a whole byte array into a caller's consumer, another
 * gathers parsed output into an immutable list wrapped as a CuesWithTimingSubtitle.
 */
package androidx.media3.extractor.text;

import androidx.media3.common.util.Consumer;
import androidx.media3.exoplayer.analytics.OooOOO_2;

import com.google.common.collect.ImmutableList;

import java.util.Objects;

public final class OooO0O0_2 {
    public static void OooO00o(SubtitleParser subtitleParser, byte[] bArr, SubtitleParser.OutputOptions outputOptions, Consumer consumer) {
        // Parses the full array, from offset 0 for bArr.length bytes; a null array throws
        // NullPointerException.
        subtitleParser.parse(bArr, 0, bArr.length, outputOptions, consumer);
    }

    // Collects every parsed cue into a list and wraps it as a subtitle.
    public static Subtitle OooO0O0(SubtitleParser subtitleParser, byte[] bArr, int offset, int length) {
        ImmutableList.Builder builder = ImmutableList.builder();
        Objects.requireNonNull(builder);
        // The list is built only after parse returns, so the subtitle holds exactly what reached
        // the builder during parsing.
        subtitleParser.parse(bArr, offset, length, SubtitleParser.OutputOptions.ALL, new OooOOO_2(builder));
        return new CuesWithTimingSubtitle(builder.build());
    }

    /**
     * Has an empty body, so it does nothing with the parser.
     */
    public static void OooO0OO(SubtitleParser subtitleParser) {
    }
}
