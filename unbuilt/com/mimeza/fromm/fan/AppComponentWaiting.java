// Pieces of AppComponent.java that wait for the classes they build; each goes back
// into its place in AppComponent.java once those compile.

import com.mimeza.fromm.domain.fan.usecases.apptheme.ClearThemeUseCase;

  /**
   * Builds a new ClearThemeUseCase on each call from the theme store (id 20) and theme settings
   * (id 35) providers.
   */
  public final ClearThemeUseCase createApplyThemeUseCase() {
    return new ClearThemeUseCase((AppThemeHandler) appThemeHandlerProvider.get(), (AppThemeRepository) appThemeRepositoryProvider.get());
  }
