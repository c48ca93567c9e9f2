package model

/** One alarm sound: its index, name, icon and raw sound. */
class SoundItem(val id: Int, val title: String, val iconRes: Int, val rawRes: Int) {
    var isSelected = false
}
