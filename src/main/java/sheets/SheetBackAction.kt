package sheets

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyViewModel
import com.mimeza.fromm.feature.chat.screen.arti.reply.ViewModelAction

/** Back while the reply thread's onboarding sheet is open closes the sheet (kind 18). */
@OptIn(ExperimentalMaterial3Api::class)
class SheetBackAction(val kind: Int, val sheetState: SheetState, val viewModel: ReplyViewModel) : () -> Unit {
    override fun invoke() = ViewModelAction(viewModel, 1)()
}
