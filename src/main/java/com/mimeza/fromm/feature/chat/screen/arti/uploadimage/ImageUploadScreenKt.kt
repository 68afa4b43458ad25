/*
 * Shows the images being prepared for upload as a swipeable, zoomable pager below a bar with a
 * back button and a crop label, and sends user input to ImageUploadViewModel. ImageUploadScreen
 * collects the view model's state and passes its cropped list through ImageUploadContent to
 * ImageSliderView, which renders one ZoomableImage per page. Clicks and page changes travel back
 * up as callbacks that end in view-model actions. Crop results return through the activity-result
 * launcher registered in ImageUploadScreen.
 */
package com.mimeza.fromm.feature.chat.screen.arti.uploadimage

import android.app.Activity
import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import com.canhub.cropper.CropImageContract
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil3.compose.AsyncImage
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun ImageUploadContent(
    originalImages: List<String>,
    croppedImages: List<String>,
    modifier: Modifier,
    onBackClick: () -> Unit,
    onCropClick: () -> Unit,
    onCropPage: (Int) -> Unit,
    onPageChanged: (Int) -> Unit,
) {
    // The page count is given as a lambda that the pager reads for its size; it counts
    // originalImages, while the pages shown come from croppedImages.
    val pagerState = rememberPagerState(pageCount = { originalImages.size })

    Column(
        modifier = modifier
            .fillMaxSize()
            .background(LocalAppColors.current.background, RectangleShape)
    ) {
        BottomActionBar(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp),
            onBackClick = onBackClick,
            onCropClick = onCropClick
        )

        ImageSliderView(
            items = croppedImages,
            pagerState = pagerState,
            modifier = Modifier.fillMaxSize(),
            onCropClick = onCropPage,
            onPageChanged = onPageChanged
        )
    }
}

@Composable
fun ZoomableImage(imageUri: String, modifier: Modifier = Modifier) {
    // The string is parsed into a Uri for Coil, and the same placeholder drawable shows both while
    // loading and on failure, so a broken image looks like one still loading; each page remembers
    // its own zoom state.
    AsyncImage(
        model = Uri.parse(imageUri),
        contentDescription = null,
        modifier = Modifier
            .fillMaxWidth()
            .zoomable(rememberZoomState()),
        placeholder = painterResource(R.drawable.img_placeholder),
        error = painterResource(R.drawable.img_placeholder),
        contentScale = ContentScale.Fit,
    )
}

@Composable
fun ImageSliderView(
    items: List<String>,
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    onCropClick: (Int) -> Unit,
    onPageChanged: (Int) -> Unit
) {
    // Nothing to show until images are available
    if (items.isEmpty()) return

    // Keyed on pagerState, so the collector starts once per pager state rather than on every
    // recomposition; snapshotFlow emits the current page at once and then on each change, so page
    // 0 is reported on first show.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onPageChanged(page)
        }
    }
    Box(
        modifier = modifier
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxSize()
                .background(LocalAppColors.current.mediaBackground, RectangleShape),
            key = { index -> items[index] },
        ) { index ->
            ZoomableImage(
                imageUri = items[index],
            )
        }
        // The counter is one-based: currentPage 0 of three items reads 1/3.
        Text(
            text = "${pagerState.currentPage + 1}/${items.size}",
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 16.dp, end = 16.dp)
                .background(LocalAppColors.current.dim, RoundedCornerShape(100))
                .padding(horizontal = 10.dp, vertical = 7.dp),
            color = LocalAppColors.current.onOverlay,
            style = LocalAppTypography.current.caption1,
        )
        // Reads the pager's page at click time, not the view model's selectedPage.
        IconButton(
            onClick = { onCropClick(pagerState.currentPage) },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .background(LocalAppColors.current.buttonBackground, RectangleShape)
        ) {
            Icon(
                painterResource(R.drawable.ic_upload_image_crop),
                contentDescription = "crop"
            )
        }
    }
}

@Composable
fun ImageUploadScreen(
    activity: Activity,
    images: List<String>,
    navigation: (UploadImageEvent) -> Unit,
    showDialog: (DialogState) -> Unit,
    viewModel: ImageUploadViewModel = hiltViewModel()
) {
    val state by viewModel.state.collectAsState()

    // Every result goes to the view model, including cancelled ones; CropResultCallback keeps the
    // successful crops.
    val cropLauncher = rememberLauncherForActivityResult(CropImageContract(), CropResultCallback(viewModel, 0))

    // System back does what the back button does: the pages, cropped or not, go to the room.
    BackHandler {
        // ArrayList copies the list, so the action holds the pages as they are at this moment.
        viewModel.action(OnClickSend(ArrayList(state.croppedImages)))
    }

    // Keyed on viewModel, so this runs once for the screen's view model and is not restarted by
    // recomposition; the object built from the view model, navigation, incoming images, dialog
    // hook and crop launcher is invoked with this effect's coroutine scope, which is cancelled
    // when the screen leaves composition.
    LaunchedEffect(viewModel) {
        ComposableLifecycleEffects(viewModel, navigation, images, { it.showUploadImageEffect(showDialog) }, cropLauncher)(this)
    }

    ImageUploadContent(
        originalImages = images,
        croppedImages = state.croppedImages,
        modifier = Modifier.systemBarsPadding(),
        onBackClick = { viewModel.action(OnClickSend(ArrayList(state.croppedImages))) },
        onCropClick = { viewModel.action(OnClickCrop(state.selectedPage)) },
        onCropPage = CropResultCallback(viewModel, 1),
        onPageChanged = CropResultCallback(viewModel, 2)
    )
}

@Composable
fun BottomActionBar(
    modifier: Modifier,
    onBackClick: () -> Unit,
    onCropClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .background(LocalAppColors.current.background, RectangleShape)
            .fillMaxWidth()
            .height(56.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(onBackClick) {
            Icon(painterResource(R.drawable.ic_teen_mode_back), contentDescription = "back")
        }
        // The weighted spacer takes all leftover width, pushing the crop label to the far end of
        // the bar.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = stringResource(id = R.string.chat_crop),
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 10.dp)
                .clickable(onClick = onCropClick),
            color = LocalAppColors.current.textPrimary,
            style = LocalAppTypography.current.button1,
        )
    }
}
