/*
 * Shows the fan's home page from the view model's state and sends taps back to it as actions.
 * HomeScreen collects HomeViewModel.state and passes its friend, star and chat-room lists to
 * HomeContent as untyped item lists. HomeContent lays out the title row, the profile row and the
 * sections. HomeItemRow draws each item by its runtime type, either ArtiSummary or ChatRoom. The
 * tapped item comes back through onItemClick, where HomeScreen turns it into a friend-profile or
 * chat-room action by its type. The two launch ad dialogs share one layout in LaunchAdDialog and
 * differ only in their header images, body and confirm texts.
 */
package com.mimeza.fromm.feature.fan.home.screen.home

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.chat.message.ChatRoom
import app.model2.TicketListItem
import auth.FanProfile
import coil3.compose.AsyncImage
import com.mimeza.fromm.R
import com.mimeza.fromm.core.platform.media.MediaFileUtils
import friends.ArtiSummary
import java.util.Locale
import theme.ArtiThemeImages
import theme.LocalAppColors
import theme.LocalAppTypography
import ui.noRippleClickable

/**
 * The first commit's home page body, in source form (`d_2.a`; its composer-form original waits in
 * unbuilt/kotlin/reflect/jvm/internal/impl/load/java/lazy/descriptors/d_2.kt): the theme image or
 * a text title with the settings and menu buttons, the fan's profile row, the item sections, the
 * divided section, the band and the bottom list.
 */
@Composable
internal fun HomeContent(
    profile: FanProfile,
    ticket: TicketListItem?,
    primaryItems: List<Any?>,
    secondaryItems: List<Any?>,
    dividedItems: List<Any?>,
    bottomItems: List<Any?>,
    modifier: Modifier = Modifier,
    artiImages: ArtiThemeImages?,
    onSettingsClick: () -> Unit,
    onMenuActionClick: () -> Unit,
    onNoticeClick: () -> Unit,
    onProfileClick: () -> Unit,
    onItemClick: (Any) -> Unit,
    onTicketClick: () -> Unit,
    onShareClick: () -> Unit,
    onHelpClick: () -> Unit,
    onMoreClick: () -> Unit,
    onRefresh: () -> Unit,
) {
    // Whether the overflow menu is open. The menu box sets it to true; dismissing the menu or
    // tapping its item sets it back to false.
    val menuExpanded = remember { mutableStateOf(false) }
    val context = LocalContext.current
    val darkTheme = isSystemInDarkTheme()
    // Decodes the theme image from the file paths in artiImages, preferring the image for the
    // current theme and falling back to the other. For example, in dark theme it tries
    // darkImagePath, then lightImagePath. The bitmap is decoded again only when artiImages
    // changes. It is null when artiImages is null or neither file loads, and then the title row
    // shows text instead.
    val themeImage = remember(artiImages) {
        if (artiImages != null) {
            // Prefer the image for the current theme and fall back to the other one
            val (primaryPath, secondaryPath) = if (darkTheme) {
                artiImages.darkImagePath to artiImages.lightImagePath
            } else {
                artiImages.lightImagePath to artiImages.darkImagePath
            }
            (MediaFileUtils.loadBitmap(context, primaryPath)
                ?: MediaFileUtils.loadBitmap(context, secondaryPath))?.asImageBitmap()
        } else {
            null
        }
    }

    // The whole page is a single scrolling column. Its sections use forEach rather than a lazy
    // list, so every row is composed at once.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background)
            .verticalScroll(rememberScrollState())
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(start = 24.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A loaded theme image replaces the text title, at 48dp high.
            if (themeImage != null) {
                Image(
                    bitmap = themeImage,
                    contentDescription = null,
                    modifier = Modifier.height(48.dp)
                )
            } else {
                Text(
                    text = stringResource(2131952562),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.heading5_SemiBold
                )
            }
            // Takes up the free width, so the settings and menu buttons sit at the end of the row.
            Spacer(modifier = Modifier.weight(1f))
            Box(
                modifier = Modifier.size(48.dp).noRippleClickable(onSettingsClick),
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(2131231201),
                    contentDescription = null,
                    modifier = Modifier.size(28.dp),
                    tint = LocalAppColors.current.iconTint
                )
            }
            // The DropdownMenu is declared inside this box, so it is anchored to the menu icon.
            Box(
                modifier = Modifier.size(48.dp).noRippleClickable { menuExpanded.value = true },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(2131231211),
                    contentDescription = null,
                    tint = LocalAppColors.current.iconTint
                )
                DropdownMenu(
                    expanded = menuExpanded.value,
                    onDismissRequest = { menuExpanded.value = false },
                    modifier = Modifier
                        .width(160.dp)
                        .background(LocalAppColors.current.background)
                ) {
                    // Closes the menu before calling onMenuActionClick; HomeScreen maps that
                    // callback to OnClickFavorite.
                    DropdownMenuItem(
                        // The first commit's text lambda is held nowhere: the item names where it goes.
                        text = { Text(stringResource(R.string.favorite_count_title), color = LocalAppColors.current.textPrimary) },
                        onClick = {
                            menuExpanded.value = false
                            onMenuActionClick()
                        }
                    )
                }
            }
        }
        // The profile row uses the profile's nick, displayImageUrl and statusMessage. When the
        // state has no profile yet, HomeScreen passes FanProfile.EMPTY.
        HomeProfileRow(
            nickname = profile.nick,
            profileImageUrl = profile.displayImageUrl,
            statusMessage = profile.statusMessage,
            onClick = onProfileClick,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The primary rows are tappable, and each tap goes to onItemClick with the item itself.
        HomeItemSection(null, primaryItems, onItemClick)
        // The divider and the divided section appear only when there are divided items. An empty
        // list leaves neither a stray line nor an empty section. Divided rows take no taps.
        if (dividedItems.isNotEmpty()) {
            HorizontalDivider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp, vertical = 8.dp),
                thickness = 1.dp,
                color = LocalAppColors.current.divider
            )
            HomeDividedSection(null, dividedItems)
        }
        Spacer(modifier = Modifier.height(24.dp))
        // A full-width 16dp band in subtleBackground that separates the upper sections from the
        // bottom list.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(16.dp)
                .background(LocalAppColors.current.subtleBackground)
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Draws the bottom rows, then the text button that calls onMoreClick.
        HomeBottomList(null, bottomItems, onItemClick, onMoreClick)
        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * The first commit's home page (`d_2.b`), over this version's [HomeState]: the best and reserved
 * friends, the normal friends, the favourite stars and the chat rooms are its four item lists, the
 * purchased ticket its ticket, the arti theme's images its title. Its effects are collected by
 * FanHomeContent's [HomeLifecycleEffect]; the settings and the fan's own profile open outside the
 * view model ([onSettingsClick], [onProfileClick]).
 */
@Composable
fun HomeScreen(viewModel: HomeViewModel, onSettingsClick: () -> Unit, onProfileClick: () -> Unit) {

    // Collects the state with the lifecycle, so collection pauses while home is in the background.
    // Each new state recomposes the page.
    val state by viewModel.state.collectAsStateWithLifecycle()

    // The primary list is the best friends followed by the reserved best friends, so 2 best and 1
    // reserved give 3 rows with the reserved one last. Favourite stars become the divided section
    // and chat rooms the bottom list. In onItemClick, an ArtiSummary sends OnClickFriendProfile
    // and a ChatRoom sends OnClickChatRoom with its host room id and its own id. Any other type
    // sends nothing.
    HomeContent(
        state.profile ?: FanProfile.EMPTY,
        state.purchaseTicket,
        state.bestFriends + state.reservedBestFriends,
        state.normalFriends,
        state.favoriteStars,
        state.chatRooms,
        artiImages = state.homeTheme,
        onSettingsClick = onSettingsClick,
        onMenuActionClick = { viewModel.processAction(OnClickFavorite) },
        onNoticeClick = {},
        onProfileClick = onProfileClick,
        onItemClick = {
            when (it) {
                is ArtiSummary -> viewModel.processAction(OnClickFriendProfile(it))
                is ChatRoom -> viewModel.processAction(OnClickChatRoom(it.hostChatRoomId, it.id))
            }
        },
        onTicketClick = {},
        onShareClick = {},
        onHelpClick = {},
        onMoreClick = { viewModel.processAction(OnClickFriendDetail) },
        onRefresh = { viewModel.processAction(RefreshEffect) },
    )
}

/** The first commit's launch dialog (`d_2.c`): close, header image, title, body, confirm and "don't show again". */
@Composable
internal fun LaunchAdDialog(
    modifier: Modifier = Modifier,
    imageRes: Int,
    title: String,
    body: String,
    confirmText: String,
    notShowText: String,
    onConfirm: () -> Unit,
    onClose: () -> Unit,
    onNotShow: () -> Unit,
) = Dialog(
    {}, DialogProperties(
        false
    )
) {
    // The dialog's dismiss request is an empty lambda, and DialogProperties(false) turns off
    // dismiss on back press. It therefore closes only when the caller stops composing it,
    // typically from onClose, onConfirm or onNotShow.
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // The close button is aligned to the end of the centred column, putting it in the top
        // corner above the image.
        IconButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) {
            Icon(imageVector = Icons.Default.Close, contentDescription = null)
        }
        Image(painter = painterResource(imageRes), contentDescription = null)
        Text(text = title)
        Text(text = body)
        Button(onClick = onConfirm) {
            Text(text = confirmText)
        }
        TextButton(onClick = onNotShow) {
            Text(text = notShowText)
        }
    }
}

/** The first of the first commit's two launch dialogs (`d_2.d`): home shows it as the phone-number ad. */
@Composable
fun PhoneNumberAdDialog(
    onConfirm: () -> Unit,
    onNotShow: () -> Unit,
    onClose: () -> Unit,
) {
    // The header image is picked by the system language: "ja" and "ko" each have their own image,
    // and every other language gets the third. The title and "don't show again" texts are the same
    // resources the marketing dialog uses.
    LaunchAdDialog(
        modifier = Modifier,
        // Header image localized by the system language
        imageRes = when (Locale.getDefault().language) {
            "ja" -> 2131231318
            "ko" -> 2131231319
            else -> 2131231317
        },
        title = stringResource(2131952965),
        body = stringResource(2131952963),
        confirmText = stringResource(2131952960),
        notShowText = stringResource(2131952961),
        onConfirm = onConfirm,
        onClose = onClose,
        onNotShow = onNotShow
    )
}

/** The second launch dialog (`d_2.e`): home shows it as the marketing-consent ad. */
@Composable
fun MarketingAgreeAdDialog(
    onConfirm: () -> Unit,
    onNotShow: () -> Unit,
    onClose: () -> Unit,
) {
    // Same layout and language choice as the phone-number dialog, with its own image set, body and
    // confirm text.
    LaunchAdDialog(
        modifier = Modifier,
        // Header image localized by the system language
        imageRes = when (Locale.getDefault().language) {
            "ja" -> 2131231321
            "ko" -> 2131231322
            else -> 2131231320
        },
        title = stringResource(2131952965),
        body = stringResource(2131952964),
        confirmText = stringResource(2131952962),
        notShowText = stringResource(2131952961),
        onConfirm = onConfirm,
        onClose = onClose,
        onNotShow = onNotShow
    )
}

/** The fan's own row (the first commit's `lazy.types.e`, held nowhere): picture, nickname and status. */
@Composable
internal fun HomeProfileRow(nickname: String, profileImageUrl: String, statusMessage: String, onClick: () -> Unit) {
    // The clickable comes before the padding, so the padded area around the picture and texts is
    // tappable too.
    Row(Modifier.fillMaxWidth().noRippleClickable(onClick).padding(24.dp, 8.dp), verticalAlignment = Alignment.CenterVertically) {
        // The circle clip and surfaceVariant background give the picture a visible round
        // placeholder while the URL loads or if it fails.
        AsyncImage(profileImageUrl, null, Modifier.size(56.dp).clip(CircleShape).background(LocalAppColors.current.surfaceVariant))
        Column(Modifier.padding(start = 12.dp)) {
            Text(nickname, color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.body1_SemiBold)
            Text(statusMessage, color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.body3_Normal)
        }
    }
}

/** A section of rows (the first commit's `lazy.types.b`, held nowhere), each tap handed to [onItemClick]. */
@Composable
internal fun HomeItemSection(title: String?, items: List<Any?>, onItemClick: (Any) -> Unit) {
    // The title is drawn only when it is not null; every caller in this file passes null. Null
    // items are skipped, so they produce no row.
    title?.let { HomeSectionTitle(it) }
    items.forEach { item -> item?.let { HomeItemRow(it) { onItemClick(it) } } }
}

/** The divided section (the first commit's `lazy.types.c`, held nowhere): rows without taps. */
@Composable
internal fun HomeDividedSection(title: String?, items: List<Any?>) {
    title?.let { HomeSectionTitle(it) }
    // Passing null as onClick makes these rows not clickable.
    items.forEach { item -> item?.let { HomeItemRow(it, null) } }
}

/** The bottom list (the first commit's `lazy.types.d`, held nowhere): its rows, then the button to the rest. */
@Composable
internal fun HomeBottomList(title: String?, items: List<Any?>, onItemClick: (Any) -> Unit, onMoreClick: () -> Unit) {
    // Reuses the item section, so the bottom rows are tappable just like the primary ones.
    HomeItemSection(title, items, onItemClick)
    // The trailing text calls onMoreClick, which HomeScreen maps to OnClickFriendDetail.
    Text(
        stringResource(R.string.home_friends),
        Modifier.fillMaxWidth().noRippleClickable(onMoreClick).padding(24.dp, 12.dp),
        color = LocalAppColors.current.textSecondary,
        style = LocalAppTypography.current.body2_SemiBold,
    )
}

/**
 * The caption-styled heading drawn above a section when that section has a title.
 */
@Composable
private fun HomeSectionTitle(title: String) {
    Text(title, Modifier.padding(24.dp, 8.dp), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption1)
}

/** A friend or star by its nickname, a chat room by its name and unread count. */
@Composable
private fun HomeItemRow(item: Any, onClick: (() -> Unit)?) {
    val colors = LocalAppColors.current
    val typography = LocalAppTypography.current
    // The click is added only when onClick is given, and it comes before the padding so the whole
    // padded row responds.
    Row(
        (if (onClick != null) Modifier.noRippleClickable(onClick) else Modifier).fillMaxWidth().padding(24.dp, 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A friend or star shows its nick, or its name when the nick is empty: an empty nick with
        // the name "Mina" shows "Mina". An item of any other type draws an empty row.
        when (item) {
            is ArtiSummary -> Text(item.arti.nick.ifEmpty { item.arti.name }, color = colors.textPrimary, style = typography.body1_Normal)
            is ChatRoom -> {
                Text(item.getDisplayName(), Modifier.weight(1f), color = colors.textPrimary, style = typography.body1_Normal)
                // The unread count appears only when it is above zero, so a read room shows just
                // its name.
                if (item.unReadMessageCount > 0) {
                    Text(item.unReadMessageCount.toString(), color = colors.primary, style = typography.caption1)
                }
            }
        }
    }
}
