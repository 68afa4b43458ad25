/*
 * Converts between pixels and Sp text sizes by delegating to a DensityConverter, while carrying
 * density and font scale.
 */
package app.ui.units

import fontscale.DensityConverter
import sizes.textSizeOf

data class DensityWithConverter constructor(
	override val density: Float,
	override val fontScale: Float,
	private val converter: DensityConverter
) : ScaledDensity {
	override fun toSp(px: Float): TextSize {
		// 4294967296L is the Sp unit type
		return textSizeOf(converter.convertToSp(px), TextSizeUnit(4294967296L))
	}

	override fun toPx(sp: TextSize): Float {
		// A TextSize in any unit other than Sp fails with IllegalStateException.
		check(sp.type == TextSizeUnit(4294967296L)) { "Only Sp can convert to Px" }
		return converter.convertFromSp(sp.value)
	}
}
