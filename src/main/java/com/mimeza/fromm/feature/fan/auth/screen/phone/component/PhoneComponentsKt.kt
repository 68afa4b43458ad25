/*
 * Builds a phone-number entry screen in Compose. PhoneContent lays out a header, a country-code
 * chip beside a phone field, a secondary text action and a bottom button, and shows
 * PhoneCountryPicker while isCountryPickerVisible is true. None of these composables store the
 * number or the chosen country. Each user event becomes a PhoneAction passed to onAction, and the
 * caller feeds the new phoneNumber, selectedCountry and visibility flags back in. PhoneContent
 * owns one FocusRequester, which CountryField hands to PhoneNumberField so that picker-driven
 * focus changes reach the text field.
 */
@file:JvmName("PhoneComponentsKt")

package com.mimeza.fromm.feature.fan.auth.screen.phone.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.clickable
import androidx.compose.ui.focus.focusRequester
import androidx.compose.material3.OutlinedTextField
import buttons.DefaultButton
import ui.noRippleClickable
import util.rememberSafeAreaPadding
import app.model.misc.PhoneCountry
import app.typography.ThemeLocals
import com.mimeza.fromm.feature.fan.auth.screen.phone.OnBackClicked
import com.mimeza.fromm.feature.fan.auth.screen.phone.OnCountryCodeClicked
import com.mimeza.fromm.feature.fan.auth.screen.phone.OnNextClicked
import com.mimeza.fromm.feature.fan.auth.screen.phone.OnPhoneCountryCodeSelected
import com.mimeza.fromm.feature.fan.auth.screen.phone.OnPhoneTextChanged
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneAction

@Composable
fun HeaderText(
  title: String,
  description: String,
  modifier: Modifier = Modifier
) {
  // Stacks title over description with a fixed 6dp gap; the caller's modifier is applied first, so
  // its constraints come before the full width and 8dp vertical padding.
  Column(
    modifier = modifier
      .fillMaxWidth()
      .padding(vertical = 8.dp),
    verticalArrangement = Arrangement.spacedBy(6.dp)
  ) {
    Text(
      text = title,
      color = ThemeLocals.LocalColors.current.textPrimary,
      style = ThemeLocals.LocalTypography.current.heading2
    )
    Text(
      text = description,
      color = ThemeLocals.LocalColors.current.textSecondary,
      style = ThemeLocals.LocalTypography.current.body3_Normal
    )
  }
}

/**
 * Stateless screen body: every input is read from parameters, and every interaction goes out
 * through onAction, never changing local state.
 */
@Composable
fun PhoneContent(
  phoneNumber: TextFieldValue,
  selectedCountry: PhoneCountry,
  isNextEnabled: Boolean,
  phoneCountries: List<PhoneCountry>,
  isCountryPickerVisible: Boolean,
  onAction: (PhoneAction) -> Unit,
  modifier: Modifier
) {
  val focusManager = LocalFocusManager.current
  // Remembered so that the same requester survives recomposition; it is attached to the text field
  // inside PhoneNumberField, and both effects below depend on that.
  val focusRequester = remember { FocusRequester() }
  // The result is read as a Boolean State, and its value drives the focus-clearing effect below.
  val keyboardVisibleState = rememberSafeAreaPadding()
  val isKeyboardVisible = keyboardVisibleState.value
  // Keyed on the Boolean, so the effect restarts only when that value flips, not on every
  // recomposition.
  LaunchedEffect(isKeyboardVisible) {
    // Drop focus once the keyboard has been dismissed
    if (!keyboardVisibleState.value) {
      focusManager.clearFocus()
    }
  }
  // Also runs on first composition. With the picker hidden at start, the phone field asks for
  // focus right away. Opening the picker drops focus, and closing it returns focus to the field,
  // which works only because the field was composed with focusRequester in the same pass.
  LaunchedEffect(isCountryPickerVisible) {
    if (isCountryPickerVisible) {
      focusManager.clearFocus()
    } else {
      focusRequester.requestFocus()
    }
  }
  Column(
    modifier = modifier
      .background(ThemeLocals.LocalColors.current.background)
      .padding(top = 56.dp)
  ) {
    val scrollState = rememberScrollState()
    // weight(1f) gives this scrolling column all the height left over after the bottom button, so
    // the button stays pinned while the header and fields scroll.
    Column(
      modifier = Modifier
        .verticalScroll(scrollState)
        .weight(1f)
        .padding(24.dp)
    ) {
      HeaderText(
        title = stringResource(2131952956),
        description = stringResource(2131952951)
      )
      Spacer(modifier = Modifier.height(24.dp))
      CountryField(
        phoneNumber = phoneNumber,
        selectedCountry = selectedCountry,
        focusRequester = focusRequester,
        onAction = onAction
      )
      Spacer(modifier = Modifier.height(16.dp))
      val secondaryText = stringResource(2131952954)
      // A text-styled second route to OnNextClicked. It is clickable only when isNextEnabled, and
      // it is faded to 0.3 alpha otherwise, so it matches the enabled state of the bottom button.
      Text(
        text = secondaryText,
        modifier = Modifier
          .align(Alignment.CenterHorizontally)
          .then(
            if (isNextEnabled) {
              // Sends false, while the bottom button sends true, so the handler can tell which of
              // the two controls fired.
              Modifier.noRippleClickable { onAction(OnNextClicked(false)) }
            } else {
              Modifier
            }
          )
          .alpha(if (isNextEnabled) 1.0f else 0.3f)
          .padding(horizontal = 12.dp, vertical = 10.dp),
        color = ThemeLocals.LocalColors.current.primary,
        style = ThemeLocals.LocalTypography.current.body3_Medium
      )
    }
    // Bottom action button
    DefaultButton(
      modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp),
      text = stringResource(2131952949),
      enabled = isNextEnabled,
      onClickButton = { onAction(OnNextClicked(true)) }
    )
  }
  // The picker enters from a full-height offset below and leaves by sliding down the same
  // distance; while isCountryPickerVisible is false it is not composed.
  AnimatedVisibility(
    visible = isCountryPickerVisible,
    modifier = Modifier.fillMaxSize(),
    enter = slideInVertically { it },
    exit = slideOutVertically(targetOffsetY = { it })
  ) {
    // Going back and choosing a country both go out as actions; closing the picker is left to the
    // caller, which must flip isCountryPickerVisible.
    PhoneCountryPicker(
      phoneCountries = phoneCountries,
      selectedCountry = selectedCountry,
      onBackClick = { onAction(OnBackClicked) },
      onCodeSelected = { onAction(OnPhoneCountryCodeSelected(it)) }
    )
  }
}

@Composable
fun CountryItem(
  country: PhoneCountry,
  isSelected: Boolean,
  onClick: (PhoneCountry) -> Unit
) {
  // 56dp height minus 16dp padding top and bottom leaves 24dp for content, the same as the check
  // icon size.
  Row(
    modifier = Modifier
      .height(56.dp)
      .fillMaxWidth()
      .padding(vertical = 16.dp)
      .clickable(onClick = { onClick(country) })
  ) {
    // Label joins name and code, so a country named Chile with code "+56" reads "Chile (+56)".
    // weight(1f) pushes the check icon to the row's end.
    Text(
      text = country.name + " (" + country.phoneCountryCodeNumber + ")",
      modifier = Modifier.weight(1f),
      color = if (isSelected) {
        ThemeLocals.LocalColors.current.selected
      } else {
        ThemeLocals.LocalColors.current.textSecondary
      },
      style = ThemeLocals.LocalTypography.current.body2_Medium
    )
    // The check icon and the selected colour appear only for the row whose country equals
    // selectedCountry.
    if (isSelected) {
      Icon(
        painter = painterResource(2131231147),
        contentDescription = "checked",
        modifier = Modifier.size(24.dp),
        tint = ThemeLocals.LocalColors.current.selected
      )
    }
  }
}

@Composable
fun PhoneCountryPicker(
  phoneCountries: List<PhoneCountry>,
  selectedCountry: PhoneCountry,
  onBackClick: () -> Unit,
  onCodeSelected: (PhoneCountry) -> Unit,
  modifier: Modifier = Modifier
) {
  val listState = rememberLazyListState()
  // Jumps the list back to its first item on first composition and whenever selectedCountry
  // changes.
  LaunchedEffect(selectedCountry) {
    listState.scrollToItem(0)
  }
  Scaffold(
    modifier = modifier,
    topBar = {
      IconButton(onClick = onBackClick) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
      }
    }
  ) { innerPadding ->
    LazyColumn(
      modifier = Modifier.padding(innerPadding),
      state = listState
    ) {
      // Selection is decided by == on PhoneCountry, so it follows that type's equality; several
      // equal entries would all show as selected.
      items(phoneCountries) { country ->
        CountryItem(
          country = country,
          isSelected = country == selectedCountry,
          onClick = onCodeSelected
        )
      }
    }
  }
}

@Composable
fun CountryField(
  phoneNumber: TextFieldValue,
  selectedCountry: PhoneCountry,
  focusRequester: FocusRequester,
  onAction: (PhoneAction) -> Unit,
  modifier: Modifier = Modifier
) {
  // Tapping the code chip only emits OnCountryCodeClicked; opening the picker depends on the
  // caller setting isCountryPickerVisible.
  Row(
    modifier = modifier.fillMaxWidth(),
    horizontalArrangement = Arrangement.spacedBy(12.dp)
  ) {
    // Country code selector
    Row(
      modifier = Modifier
        .background(ThemeLocals.LocalColors.current.fieldBackground, RoundedCornerShape(8.dp))
        .border(1.dp, ThemeLocals.LocalColors.current.border, RoundedCornerShape(8.dp))
        .noRippleClickable { onAction(OnCountryCodeClicked) }
        .padding(horizontal = 16.dp, vertical = 20.dp),
      horizontalArrangement = Arrangement.spacedBy(4.dp),
      verticalAlignment = Alignment.CenterVertically
    ) {
      Text(
        text = selectedCountry.phoneCountryCodeNumber,
        color = ThemeLocals.LocalColors.current.textPrimary,
        style = ThemeLocals.LocalTypography.current.body1_Medium
      )
      Icon(
        painter = painterResource(2131231045),
        contentDescription = null,
        tint = ThemeLocals.LocalColors.current.iconTint
      )
    }
    // Clearing sends an empty TextFieldValue through the same OnPhoneTextChanged path as typing,
    // so the handler treats a clear as an ordinary edit.
    PhoneNumberField(
      phoneNumber = phoneNumber,
      focusRequester = focusRequester,
      onClickClear = { onAction(OnPhoneTextChanged(TextFieldValue())) },
      onTextChanged = { onAction(OnPhoneTextChanged(it)) }
    )
  }
}

@Composable
fun PhoneNumberField(
  phoneNumber: TextFieldValue,
  focusRequester: FocusRequester,
  onClickClear: () -> Unit,
  onTextChanged: (TextFieldValue) -> Unit,
  modifier: Modifier = Modifier
) {
  // Edits are forwarded unfiltered; the phone keyboard type only changes the soft keyboard, so any
  // text can still arrive through onTextChanged.
  OutlinedTextField(
    value = phoneNumber,
    modifier = modifier.focusRequester(focusRequester),
    onValueChange = onTextChanged,
    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
    trailingIcon = {
      if (phoneNumber.text.isNotEmpty()) {
        // The clear button exists only while the text is non-empty; on an empty field there is
        // nothing to tap.
        IconButton(onClick = onClickClear) {
          Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
      }
    }
  )
}
