/*
 * Maps a fixed index to one value, built or fetched again on every invoke call. Indexes 0 to 28
 * have their own cases, and any other index, negative ones included, falls to the last regex. Some
 * indexes give null or the shared unit value, and index 6 always throws. Indexes 1, 2, 3, 5, 14,
 * 27, 28 and the default build a new object on each call.
 */
package app.typography;

import Jb.m_2;
import Jb.t_2;

import android.icu.text.UnicodeSet;
import android.os.StatFs;

import androidx.compose.ui.text.Q_2;
import androidx.room.TriggerBasedInvalidationTracker;

import coil3.compose.n_2;
import coil3.disk.h_2;

import com.mimeza.fromm.data.datasource.mqtt.service.ChatMqttService;
import com.mimeza.fromm.data.datasource.mqtt.transport.MqttTransport;
import com.mimeza.fromm.feature.chat.component.onboarding.MentionOnboardingPage;

import java.io.File;
import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

import ka.g_2;

import kotlin.text.Regex;

import tb.w_2;

public final class ServiceFactory implements xa.a_2 {

  /**
   * Set once in the constructor; it chooses the branch of every later invoke call.
   */
  public final int index;

  public ServiceFactory(final int index) {
    this.index = index;
  }

  @Override
  public final Object invoke() {
    final int index = this.index;
    final g_2 unit = g_2.a;
    switch (index) {
      case 0:
        return app.ui.helpers.PhoneNumberSanitizer.create();
      case 1:
        // All 26 typography slots get the same default style Q_2.d.
        final Q_2 defaultStyle = Q_2.d;
        return new AppTypography(
            defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle,
            defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle,
            defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle,
            defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle,
            defaultStyle, defaultStyle, defaultStyle, defaultStyle, defaultStyle
        );
      case 2:
        return new AppDimensions();
      case 3:
        // The set unions letters with five emoji properties, then adds underscore, hash, U+200D
        // and U+FE0F, and removes the asterisk.
        final UnicodeSet set = new UnicodeSet();
        final UnicodeSet letters = new UnicodeSet("[\\p{L}]");
        set.addAll(letters);
        final UnicodeSet emoji = new UnicodeSet("[[:Emoji:]]");
        set.addAll(emoji);
        final UnicodeSet emojiComponent = new UnicodeSet("[[:Emoji_Component:]]");
        set.addAll(emojiComponent);
        final UnicodeSet emojiPresentation = new UnicodeSet("[[:Emoji_Presentation:]]");
        set.addAll(emojiPresentation);
        final UnicodeSet emojiModifier = new UnicodeSet("[[:Emoji_Modifier:]]");
        set.addAll(emojiModifier);
        final UnicodeSet emojiModifierBase = new UnicodeSet("[[:Emoji_Modifier_Base:]]");
        set.addAll(emojiModifierBase);
        set.add("_");
        set.add("#");
        set.add("\u200d");
        set.add("\ufe0f");
        // The removal must follow the emoji unions, because Unicode gives the asterisk the Emoji
        // and Emoji_Component properties and any later union would add it back.
        set.remove("*");
        // Once frozen, the returned set rejects add or remove with UnsupportedOperationException.
        set.freeze();
        return set;
      case 4:
        return null;
      case 5: {
        final tb.x_2 client = new tb.x_2(new w_2());
        return new coil3.network.okhttp.internal.a_2(client);
      }
      case 6:
        throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
      case 7:
        return TriggerBasedInvalidationTracker.e();
      case 8:
        return TriggerBasedInvalidationTracker.b();
      case 9:
        return TriggerBasedInvalidationTracker.a();
      case 10:
        return TriggerBasedInvalidationTracker.f();
      case 11:
        return TriggerBasedInvalidationTracker.d();
      case 12:
        return coil3.compose.c_2.a;
      case 13:
        return n_2.a;
      case 14: {
        final t_2 fs = m_2.a;
        final rb.c_2 ioDispatcher = rb.c_2.c;
        final Jb.w_2 directory = m_2.b.e("coil3_disk_cache");
        // 10485760 bytes is 10 MiB, the size kept when the volume query fails.
        long maxSize = 10485760L;
        try {
          final File file = directory.toFile();
          // The directory is created first so StatFs has an existing path; the mkdir result is
          // ignored.
          file.mkdir();
          final StatFs stat = new StatFs(file.getAbsolutePath());
          final long blockCount = stat.getBlockCountLong();
          // 2% of the volume, kept between 10 MiB and 250 MiB
          maxSize = s.a_2.q((long) (0.02 * (stat.getBlockSizeLong() * blockCount)), 10485760L, 262144000L);
        } catch (Exception e) {
          // keep the minimum size when the volume can't be queried
        }
                return new h_2(maxSize, fs, directory, ioDispatcher);
            }
            case 15:
                return coil3.network.c_2.a;
            case 16: {
                final Iterator services;
                try {
                    // The iterator holds one fresh instance, and any Throwable raised while
                    // building it is rethrown as ServiceConfigurationError with its message and
                    // cause kept.
                    services = Arrays.asList(new coil3.network.okhttp.internal.c_2[]{new coil3.network.okhttp.internal.c_2()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return coil3.util.f_2.i(kotlin.sequences.a_2.P(kotlin.sequences.a_2.C(services)));
            }
            case 17: {
                final Iterator services;
                try {
                    // This mirrors index 16 with a different single element.
                    services = Arrays.asList(new U2.b_2[]{new U2.b_2()}).iterator();
                } catch (Throwable e) {
                    throw new ServiceConfigurationError(e.getMessage(), e);
                }
                return coil3.util.f_2.i(kotlin.sequences.a_2.P(kotlin.sequences.a_2.C(services)));
            }
            case 18:
                return unit;
            case 19:
                // CookieManager.getInstance returns the process-wide manager, so repeated calls
                // share it.
                return android.webkit.CookieManager.getInstance();
            case 20:
                return ChatMqttService.DefaultImpls.ignoreDisconnectSuccess();
            case 21:
                return MqttTransport.DefaultImpls.ignoreSuccess();
            case 22:
                return null;
            case 23:
                return null;
            case 24:
                return ((kotlin.collections.a_2) MentionOnboardingPage.$ENTRIES).b();
            case 25:
                return unit;
            case 26:
                return unit;
            case 27:
                return new Regex("https?://(www\\.)?[-a-zA-Z0-9@:%._+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}\\b([-a-zA-Z0-9()!@:%_+.~#?&//=]*)");
            case 28:
                return new Regex("#?(https?:|www\\.)\\S*");
            default:
                // Group 1 takes the characters after '#' up to whitespace or the next '#', so
                // "#tag#next" gives two matches, "tag" and "next".
                return new Regex("#([^\\s#]*)");
        }
    }
}
