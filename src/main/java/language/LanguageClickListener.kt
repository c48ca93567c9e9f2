package language

/** Told which row of the language list was tapped. */
interface LanguageClickListener {
    fun setLanguageSelection(language: LanguageModel)
}
