/*
 * Holds a viewType 0 sound row's adapter and binding. Its item view is the binding's root, cast to
 * ConstraintLayout.
 */
package app.sound.ui

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.SoundItemBinding

class SoundViewHolder(
    val adapter: SoundAdapter,
    val binding: SoundItemBinding
) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout)
