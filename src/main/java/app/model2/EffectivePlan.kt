/*
 * Describes a plan; every field except appPayChannel and isActive may be null.
 */
package app.model2

data class EffectivePlan(
    val payChannel: String?,
    val appPayChannel: List<String>,
    val price: Double?,
    val originalPrice: Double?,
    val renewalPrice: Double?,
    val goodsId: String?,
    val optionId: String?,
    val isActive: Boolean,
)
