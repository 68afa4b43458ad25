/*
 * Turns the back effect of one of six profile edit screens into a change action on
 * MyProfileViewModel, then pops the navigation back stack. The branch fixed at construction picks
 * the expected effect type: 0 phone, 1 country, 2 gender, 3 birthday, 4 nick, and any other value
 * status. In every branch the action is dispatched before the pop, so the view model has the
 * edited value by the time the edit screen leaves.
 */
package navigation

import androidx.navigation.NavHostController
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.OnChangedBirthday
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.OnChangedCountry
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.OnChangedGender
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.OnChangedNick
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.OnChangedPhone
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.OnChangedStatus
import com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday.ToBack as EditBirthdayToBack
import com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry.ToBack as EditCountryToBack
import com.mimeza.fromm.feature.fan.profile.screen.mine.editgender.ToBack as EditGenderToBack
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.ToBackEffect as EditNickToBack
import com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.ToBack as EditPhoneToBack
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.ToBack as EditStatusToBack

/**
 * branch must match the screen whose effects this instance receives. Each branch casts effect to
 * its own type with as, which throws when effect is null or of another type.
 */
class EffectHandler(
    private val viewModel: MyProfileViewModel,
    private val navController: NavHostController,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(effect: Any?) {
        when (branch) {
            0 -> {
                // The cast has already fixed the type, so the is-check always holds and the else
                // branch cannot run.
                when (val toBack = effect as EditPhoneToBack) {
                    is EditPhoneToBack -> {
                        // All three phone fields are copied together, so the number and its
                        // country code stay in step.
                        viewModel.dispatchAction(
                            OnChangedPhone(
                                phone = toBack.phone,
                                phoneCountryCode = toBack.phoneCountryCode,
                                phoneCountryCodeNumber = toBack.phoneCountryCodeNumber
                            )
                        )
                        // Popping only after dispatch keeps the action from going out after the
                        // screen is gone.
                        navController.popBackStack()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Branch 1 forwards only the selected country code.
            1 -> {
                when (val toBack = effect as EditCountryToBack) {
                    is EditCountryToBack -> {
                        viewModel.dispatchAction(OnChangedCountry(toBack.selectedCountryCode))
                        navController.popBackStack()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Branch 2 forwards the chosen gender.
            2 -> {
                when (val toBack = effect as EditGenderToBack) {
                    is EditGenderToBack -> {
                        viewModel.dispatchAction(OnChangedGender(toBack.gender))
                        navController.popBackStack()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Branch 3 forwards the edited birthday.
            3 -> {
                when (val toBack = effect as EditBirthdayToBack) {
                    is EditBirthdayToBack -> {
                        viewModel.dispatchAction(OnChangedBirthday(toBack.birthday))
                        navController.popBackStack()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Branch 4 reads editedNick, a differently named field from the other effects.
            4 -> {
                when (val toBack = effect as EditNickToBack) {
                    is EditNickToBack -> {
                        viewModel.dispatchAction(OnChangedNick(toBack.editedNick))
                        navController.popBackStack()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Reached for every branch value outside 0 to 4, including negatives, so all of
                // them are treated as a status edit.
                when (val toBack = effect as EditStatusToBack) {
                    is EditStatusToBack -> {
                        viewModel.dispatchAction(OnChangedStatus(toBack.status))
                        navController.popBackStack()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
