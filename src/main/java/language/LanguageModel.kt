package language

data class LanguageModel(
    val languageName: String,
    val isoLanguage: String,
    var isChecked: Boolean,
    val image: Int?
) {
    /**
     * The hash includes the mutable isChecked, so toggling it changes the hash. Don't flip it while
     * the model is a set member or map key.
     */
    override fun hashCode(): Int {
        var result = languageName.hashCode()
        result = 31 * result + isoLanguage.hashCode()
        result = 31 * result + (if (isChecked) 1 else 0)
        result = 31 * result + (image?.hashCode() ?: 0)
        return result
    }

    /**
     * isChecked counts here, so a checked and an unchecked copy are never equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as LanguageModel

        if (languageName != other.languageName) return false
        if (isoLanguage != other.isoLanguage) return false
        if (isChecked != other.isChecked) return false
        if (image != other.image) return false

        return true
    }

}
