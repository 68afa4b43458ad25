package app.model.misc

/**
 * 전화 번호와 동일한 핸드폰 국가 코드
 * @property name 국가명 (영문)
 * @property phoneCountryCode 국가명 약어
 * @property phoneCountryCodeNumber 국가 번호 코드
 */
class PhoneCountry(
    val name: String,
    val phoneCountryCode: String,
    val phoneCountryCodeNumber: String
) {
    companion object {
        /**
         * Default entry; it equals any PhoneCountry with KR and +82, whatever the name.
         */
        val SOUTH_KOREA = PhoneCountry("south korea", "KR", "+82")
    }

    /**
     * The name is ignored, so entries with the same code and dialing number are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PhoneCountry) {
            return other.phoneCountryCode == phoneCountryCode &&
                    other.phoneCountryCodeNumber == phoneCountryCodeNumber
        }
        return false
    }

    override fun hashCode(): Int {
        return 31 * phoneCountryCode.hashCode() + phoneCountryCodeNumber.hashCode()
    }

    override fun toString(): String {
        return "PhoneCountry(name=$name, phoneCountryCode=$phoneCountryCode, phoneCountryCodeNumber=$phoneCountryCodeNumber)"
    }
}
