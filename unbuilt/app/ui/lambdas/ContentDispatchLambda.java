/*
 * Defers one of sixteen calls, chosen by a kind the caller supplies, until Compose invokes it with
 * a composer. Each instance captures firstArg, secondArg and a slot named modifier, and invoke
 * casts them to whatever its chosen target expects. The slots carry different types per kind:
 * modifier holds a function in kinds 2, 3, 4, 6, 14 and the default, and a FriendDetailViewModel
 * in kind 11. The creator must pick the kind and fill the slots consistently, since a mismatch
 * surfaces only as a ClassCastException when invoke runs.
 */
package app.ui.lambdas;

import androidx.compose.material3.b0_2;
import androidx.compose.ui.s_2;

import app.chat.message.Emoticon;

import com.mimeza.fromm.core.model.apptheme.ScreenMode;
import com.mimeza.fromm.domain.live.models.VideoQualityOption;
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneScreenKt;
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneViewModel;
import com.mimeza.fromm.feature.frienddetail.screen.main.FriendDetailViewModel;
import com.mimeza.fromm.feature.live.component.ChatViewSize;
import com.mimeza.fromm.feature.live.screen.access.AccessState;

import java.util.Arrays;

import kotlin.collections.F_2;

/**
 * Composable lambda for content dispatch.
 *
 * <p>Passes its three captured values to the composable chosen by {@code kind}.
 */
public final class ContentDispatchLambda implements functions.Function2 {
  /**
   * Supplied by the caller; 0 to 14 select a branch, and any other value, negative ones included,
   * falls to the default call.
   */
  public final int kind;
  public final Object firstArg;
  public final Object modifier;
  public final Object secondArg;

  /**
   * The changed argument is not stored. A call whose third argument is statically typed s_2
   * resolves to this overload rather than the next, so that value lands in modifier, not firstArg.
   */
  public ContentDispatchLambda(int changed, int kind, s_2 modifier, Object firstArg, Object secondArg) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.modifier = modifier;
    this.secondArg = secondArg;
  }

  /**
   * Same arity as the previous constructor, but takes modifier last as a plain Object, which lets
   * kinds that keep a callback or view model in that slot be built.
   */
  public ContentDispatchLambda(int changed, int kind, Object firstArg, Object secondArg, Object modifier) {
    this.kind = kind;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
    this.modifier = modifier;
  }

  /**
   * secondArg is declared as lang.Callback here, yet invoke still casts it to the type the branch
   * expects, so the object must also be of that type.
   */
  public ContentDispatchLambda(s_2 modifier, Object firstArg, lang.Callback secondArg, int changed, int kind) {
    this.kind = kind;
    this.modifier = modifier;
    this.firstArg = firstArg;
    this.secondArg = secondArg;
  }

  @Override
  public final Object invoke(Object p1, Object p2) {
    // Each branch first casts p1 to Composer and p2 to Integer; either cast throws
    // ClassCastException on other types.
    switch (kind) {
      case 0:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          // A null secondArg throws NullPointerException at options.length; otherwise
          // Arrays.copyOf over the full length gives the callee a new array with the same strings,
          // so {"a","b"} arrives as a separate two-element array, not the captured one.
          String[] options = (String[]) secondArg;
          topbar.TopBarContent.topBarWithOptions((String) firstArg, Arrays.copyOf(options, options.length), (s_2) modifier, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      case 1:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          app.holder.AudioEncoder.playerSection((emoticon.EmoticonPackItem) firstArg, (s_2) modifier, (functions.Function0) secondArg, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      case 2:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          // Here modifier carries the Function1 and secondArg the Function0.
          app.compose.util2.ComposeUtils.ChatSizeConfirmDialog((ChatViewSize) firstArg, (functions.Function0) secondArg, (functions.Function1) modifier, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      case 3:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          app.ui3.SideSheetOffsets.VideoQualityDialog((VideoQualityOption) firstArg, (functions.Function1) secondArg, (functions.Function0) modifier, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      case 4:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          topbar.TopBarContent.topBarAction((screen.ScreenState) firstArg, (functions.Function0) secondArg, (functions.Function1) modifier, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      case 5:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          com.mimeza.fromm.feature.chat.component.emoticon.select.component.EmoticonSelectComponentKt.EmoticonPackRow((Emoticon) firstArg, (functions.Function1) secondArg, (s_2) modifier, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      case 6:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          com.mimeza.fromm.feature.chat.component.onboarding.MentionOnboardingBottomSheetKt.MentionOnboardingConfirmSheet((b0_2) firstArg, (functions.Function0) secondArg, (functions.Function0) modifier, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      case 7:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          // PhoneScreen takes the modifier first, then firstArg as its view model and secondArg as
          // a Function1.
          PhoneScreenKt.PhoneScreen((s_2) modifier, (PhoneViewModel) firstArg, (functions.Function1) secondArg, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      case 8:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          // WelcomeScreen gets a Function1 from firstArg and its view model from secondArg, the
          // reverse of kind 7's layout.
          com.mimeza.fromm.feature.fan.auth.screen.welcome.WelcomeScreenKt.WelcomeScreen((functions.Function1) firstArg, (s_2) modifier, (com.mimeza.fromm.feature.fan.auth.screen.welcome.WelcomeViewModel) secondArg, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      case 9:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          // This call orders its arguments differently, with the b_2.E value and composer first,
          // and it passes 7 to b_2.E where most branches pass 1.
          com.mimeza.fromm.feature.fan.profile.component.ProfileComponents.friendGoodbyeCard(androidx.compose.runtime.b_2.E(7), $composer, (s_2) modifier, (friends.BestFriendEntry) firstArg, (functions.Function0) secondArg);
          break;
        }

      case 10:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          app.compose.util2.ComposeUtils.ScreenModeSelector((ScreenMode) firstArg, (s_2) modifier, (functions.Function1) secondArg, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      case 11:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          // Kind 11 passes no s_2 value; the modifier slot carries the FriendDetailViewModel.
          app.compose.util2.ComposeUtils.FriendDetailRoute((functions.Function1) firstArg, (functions.Function1) secondArg, (FriendDetailViewModel) modifier, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      case 12:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          // As in kind 9, the b_2.E value and the composer lead the argument list.
          arti.ArtiMapperKt.artiSection(androidx.compose.runtime.b_2.E(1), $composer, (s_2) modifier, (String) firstArg, (functions.Function0) secondArg);
          break;
        }

      case 13:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          app.ui.helpers.PhoneNumberSanitizer.phoneInputField((AccessState) firstArg, (s_2) modifier, (functions.Function0) secondArg, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      case 14:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          app.ui.helpers.PhoneNumberSanitizer.phoneNumberRow((String) firstArg, (functions.Function0) secondArg, (functions.Function0) modifier, $composer, androidx.compose.runtime.b_2.E(1));
          break;
        }

      default:
        {
          androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) p1;
          ((Integer) p2).intValue();
          // Reached for kind 15 and for every value outside 0 to 14.
          F_2.d((String) firstArg, (com.mimeza.fromm.feature.inappweb.InAppWebState) secondArg, (functions.Function0) modifier, $composer, androidx.compose.runtime.b_2.E(1));
        }
    }
    // Branches either break or, for the last block, fall out of the switch, so all paths share
    // this return of Unit.
    return lang.Unit.INSTANCE;
  }

}
