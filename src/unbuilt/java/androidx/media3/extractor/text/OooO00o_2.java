/*
 * Holds unrelated static helpers plus a Guava Function that hands each input, cast to
 * CuesWithTiming, to CuesWithTimingSubtitle.OooO00o and returns its result.
 */
package androidx.media3.extractor.text;

import com.anythink.core.common.c.s;
import com.anythink.core.d.a;
import com.anythink.core.d.b;
import com.bytedance.sdk.dp.proguard.az.h;
import com.google.common.base.Function;
import com.kwad.sdk.core.d.c;

public final class OooO00o_2 implements Function {
    @Override
    public final Object apply(Object obj) {
        return CuesWithTimingSubtitle.OooO00o((CuesWithTiming) obj);
    }

    public static a OooO00o(b provider) {
        return provider.b(s.a().o());
    }

    // Appends the value in hex, then passes the whole text on with the given tag.
    public static void OooO0OO(int value, StringBuilder sb, String tag) {
        // Integer.toHexString treats negatives as unsigned, so -1 appends ffffffff; the caller's
        // builder keeps the suffix afterwards.
        sb.append(Integer.toHexString(value));
        c.d(tag, sb.toString());
    }

    /**
     * The second a(...) call is made on the result of the first, so the item's M() value goes
     * under firstKey.
     */
    public static com.bytedance.sdk.dp.proguard.ao.a OooO0O0(h item, com.bytedance.sdk.dp.proguard.ao.a params, String firstKey, String secondKey, String secondValue) {
        return params.a(firstKey, item.M()).a(secondKey, secondValue);
    }
}
