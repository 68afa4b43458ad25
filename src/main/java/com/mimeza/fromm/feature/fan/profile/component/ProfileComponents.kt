/*
 * Names the JVM class of these top-level functions ProfileComponents. Draws the fan's own profile
 * in view mode (ProfileSection) and edit mode (ProfileDetails). Both build on the private
 * ProfileColumn, which draws the top bar and the two images, adds the caller's rows, and reports
 * every tap as a ProfileLaunchIntent through onIntent. BottomSheetHost offers choosing or deleting
 * one image and hides itself before running the choice. EditGenderScreen lists the genders with
 * ChoiceRow.
 */
@file:JvmName("ProfileComponents")

package com.mimeza.fromm.feature.fan.profile.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import auth.FanProfile
import coil.compose.AsyncImage
import com.mimeza.fromm.feature.fan.profile.R
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.Edit
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileClick
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.OnBackPressed
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ProfileLaunchIntent
import kotlinx.coroutines.launch
import theme.LocalAppColors

/** My profile as others see it: back, the edit button, both images (a tap opens them) and the texts. */
@Composable
fun ProfileSection(profile: FanProfile, onIntent: (ProfileLaunchIntent) -> Unit) {
    // View mode: the nick is the bar title and the top-bar action sends MyProfileClick.Edit.
    ProfileColumn(
        title = profile.nick,
        backgroundUrl = profile.backgroundUrl,
        profileUrl = profile.displayImageUrl,
        onIntent = onIntent,
        action = { Icon(Icons.Filled.Edit, contentDescription = null, modifier = Modifier.size(24.dp)) },
        onAction = MyProfileClick.Edit,
    ) {
        // Rows get a null onClick here, so neither is tappable.
        ProfileRow(profile.nick, null)
        ProfileRow(profile.statusMessage, null)
    }
}

/** My profile being edited: save, both images (a tap offers choosing or deleting one) and a row a value. */
@Composable
fun ProfileDetails(editState: Edit, onIntent: (ProfileLaunchIntent) -> Unit) {
    // Edit mode: no title, every value is read from the Edit state's resolved fields, and the
    // action sends MyProfileClick.Save.
    ProfileColumn(
        title = null,
        backgroundUrl = editState.resolvedBackgroundUrl,
        profileUrl = editState.resolvedProfileUrl,
        onIntent = onIntent,
        action = { Text(stringResource(R.string.comm_save), color = LocalAppColors.current.textPrimary) },
        onAction = MyProfileClick.Save,
    ) {
        // Each row opens its edit screen with the value shown.
        ProfileRow(editState.resolvedNick) { onIntent(MyProfileClick.Nick) }
        ProfileRow(editState.resolvedStatusMessage) { onIntent(MyProfileClick.Status) }
        ProfileRow(editState.resolvedBirthday) { onIntent(MyProfileClick.Birthday) }
        // The gender is shown by its enum name as it stands.
        ProfileRow(editState.resolvedGender.name) { onIntent(MyProfileClick.Gender) }
        ProfileRow(editState.resolvedCountryCode) { onIntent(MyProfileClick.Country) }
        // Joins the two values with one space; for example, "+1" and "5550100" show as "+1
        // 5550100".
        ProfileRow("${editState.resolvedPhoneCountryCodeNumber} ${editState.resolvedPhoneNumber}") { onIntent(MyProfileClick.Phone) }
    }
}

/**
 * The sheet of one profile image, open while [sheetState] is visible: choose an image, or delete the
 * one shown unless [imageIsBlank]. A choice closes the sheet first.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BottomSheetHost(sheetState: SheetState, imageIsBlank: Boolean, onSelect: () -> Unit, onDelete: () -> Unit) {
    // Nothing is composed while the sheet state reports hidden.
    if (!sheetState.isVisible) return
    // This scope belongs to this composition and runs the hide calls.
    val scope = rememberCoroutineScope()
    val colors = LocalAppColors.current
    // The chosen callback runs when the hide job completes. invokeOnCompletion also fires if that
    // job is cancelled, so the callback runs then as well.
    fun close(then: () -> Unit) { scope.launch { sheetState.hide() }.invokeOnCompletion { then() } }
    // Swiping away or tapping outside only hides the sheet and calls neither callback.
    ModalBottomSheet(onDismissRequest = { scope.launch { sheetState.hide() } }, sheetState = sheetState, containerColor = colors.sheetBackground) {
        Column(Modifier.fillMaxWidth().padding(bottom = 24.dp)) {
            ProfileRow(stringResource(R.string.profile_image_select)) { close(onSelect) }
            // Delete is offered only when an image is present.
            if (!imageIsBlank) ProfileRow(stringResource(R.string.profile_image_delete)) { close(onDelete) }
        }
    }
}

// Scrolls, so that the lower rows (country, phone) are reached on a small screen.
@Composable
private fun ProfileColumn(
    title: String?,
    backgroundUrl: String,
    profileUrl: String,
    onIntent: (ProfileLaunchIntent) -> Unit,
    action: @Composable () -> Unit,
    onAction: ProfileLaunchIntent,
    rows: @Composable () -> Unit,
) {
    val colors = LocalAppColors.current
    Column(Modifier.fillMaxSize().background(colors.background).verticalScroll(rememberScrollState())) {
        // Back always sends OnBackPressed with both flags false, in both modes.
        AppTopBar(
            title = title,
            navigationButton = TopBarButton(onClick = { onIntent(OnBackPressed(false, false)) }, icon = {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null, modifier = Modifier.size(24.dp))
            }),
            actionButton = TopBarButton(onClick = { onIntent(onAction) }, icon = action),
        )
        // A 220 dp box: the background image fills it and the round profile image overlaps its
        // bottom centre.
        Box(Modifier.fillMaxWidth().height(220.dp)) {
            // The tap sends the same BackgroundImage intent in both modes; what it opens is
            // decided where the intent is handled.
            AsyncImage(
                model = backgroundUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxSize().clickable { onIntent(MyProfileClick.BackgroundImage) },
            )
            // Size, then clip, then background: the outline colour fills the circle behind the
            // image until it loads.
            AsyncImage(
                model = profileUrl,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 16.dp).size(96.dp).clip(CircleShape)
                    .background(colors.outline)
                    .clickable { onIntent(MyProfileClick.ProfileImage) },
            )
        }
        // Caller rows follow the image box inside the same scrolling column.
        rows()
    }
}

/**
 * One full-width text row. It is tappable only when onClick is non-null, and the clickable comes
 * before the padding so the padded area responds too.
 */
@Composable
private fun ProfileRow(text: String, onClick: (() -> Unit)?) {
    val modifier = Modifier.fillMaxWidth()
    Text(
        text = text,
        color = LocalAppColors.current.textPrimary,
        modifier = (if (onClick != null) modifier.clickable(onClick = onClick) else modifier).padding(horizontal = 20.dp, vertical = 14.dp),
    )
}

/**
 * The gender page the first commit's `EditGenderRoute` draws (`ProfileComponents.EditGenderScreen`,
 * held nowhere): back, save once the choice changed, one row per gender.
 */
@Composable
fun EditGenderScreen(
    selectedGender: FanProfile.Gender,
    genderChanged: Boolean,
    modifier: Modifier,
    onBack: () -> Unit,
    onComplete: () -> Unit,
    onSelect: (FanProfile.Gender) -> Unit,
) {
    val colors = LocalAppColors.current
    Column(modifier.fillMaxSize().background(colors.background)) {
        AppTopBar(
            navigationButton = TopBarButton(onClick = onBack, icon = { BackIcon() }),
            actionButton = TopBarButton(genderChanged, onComplete, {
                // The save label is greyed with textDisabled until the choice differs.
                Text(stringResource(R.string.comm_save), color = if (genderChanged) colors.textPrimary else colors.textDisabled)
            }),
        )
        // Lists one row per enum entry in declaration order, and checks the entry equal to
        // selectedGender. A tap only reports the item through onSelect; saving needs the top-bar
        // button.
        FanProfile.Gender.entries.forEach { item -> ChoiceRow(item.name, item == selectedGender) { onSelect(item) } }
    }
}
