package app.intro.guide

/** One guide or intro page: its picture, title and text. */
data class GuidePage(val imageRes: Int, val title: String, val content: String)
