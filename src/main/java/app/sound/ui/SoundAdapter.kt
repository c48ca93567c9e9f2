/*
 * Supplies RecyclerView rows for four layouts chosen once by viewType: 0 is settings sound rows, 1
 * is toggled sound rows, 2 is single-choice sound rows, and anything else is language rows (the
 * language constructor passes 3). items holds the row data and onItemClick holds an untyped click
 * target. On each bind, the item is put into a fresh DialogHolder and handed to a new
 * ItemClickListener, which later calls back into clickCallback. onCreateViewHolder and
 * onBindViewHolder must agree on viewType, because the bind step casts the holder to the type the
 * create step built for that viewType.
 */
package app.sound.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.MultiActionClickListener
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.R
import app.databinding.SoundItemBinding
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.detailSound.DetailSoundActivity
import com.valdevio.antitheftalarm.alarm.phonesecurity.antitheft.antitheftapp.ui.sound.SoundActivity
import com.nlbn.ads.util.AdsManager
import language.LanguageClickListener
import language.LanguageModel
import language.LanguageViewHolder
import holder.DialogHolder
import model.SoundItem
import viewutil.ViewFinder

/**
 * onItemClick is typed Any so it can hold either a function or a LanguageClickListener. Each
 * consumer casts it to the type it expects.
 */
class SoundAdapter private constructor(
    val context: Context,
    val viewType: Int,
    val items: MutableList<Any?>?,
    var onItemClick: Any
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The list starts empty. Clicks do nothing until setOnItemClick sets the target.
     */
    constructor(context: Context, viewType: Int) : this(
        context,
        viewType,
        ArrayList(),
        { _: Int, _: Any? -> }
    )

    @Suppress("UNCHECKED_CAST")
    constructor(context : Context, items : ArrayList<*>?, clickListener: LanguageClickListener) : this(context, 3, items as MutableList<Any?>?, clickListener)

    @Suppress("UNCHECKED_CAST")
    fun clickCallback(): (Int, Any?) -> Any? {
        return onItemClick as (Int, Any?) -> Any?
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: ArrayList<*>) {

        when (viewType) {
            0 -> {
                if(newItems.isNotEmpty()){
                    items!!.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                }
            }

            1 -> {
                if(newItems.isNotEmpty()){
                    items!!.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                }
            }

            2 -> {
                if(newItems.isNotEmpty()){
                    items!!.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                }
            }

            else -> {
                if(newItems.isNotEmpty()){
                    items!!.clear()
                    items.addAll(newItems)
                    notifyDataSetChanged()
                }
            }
        }




    }

    /**
     * Rows bound earlier read the target through clickCallback on each click, so the replacement
     * applies to them without a rebind.
     */
    fun setOnItemClick(onItemClick: SoundSelectionHandler) {
        this.onItemClick = onItemClick
    }

    override fun getItemCount(): Int {
        // The branches for viewType 0 to 2 assume items is non-null. Only the language branch
        // tolerates null and returns 0 for it.
        return when (viewType) {
            0 -> {
                items!!.size
            }

            1 -> {
                items!!.size
            }

            2 -> {
                items!!.size
            }

            else -> {
                items?.size ?: 0
            }
        }
    }
    @SuppressLint("UseCompatLoadingForDrawables", "NewApi")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                val itemHolder = holder as SoundViewHolder
                val adapter = itemHolder.adapter
                val model = DialogHolder()
                // The item is read at the holder's layoutPosition through its adapter rather than
                // from the position argument. The DialogHolder carries the item into the click
                // listener.
                model.value = adapter.items!![itemHolder.layoutPosition]
                itemHolder.binding.imageView.setImageResource((model.value as SoundItem).iconRes)

                // The row is highlighted when its item id equals DetailSoundActivity.soundIndex.
                // The kind 0 click check compares the row's position against the same index.
                if ((model.value as SoundItem).id == DetailSoundActivity.soundIndex
                    ) {
                    itemHolder.binding.titleView
                        .setBackgroundResource(R.drawable.bg_avt_small_select)
                } else {
                    itemHolder.binding.titleView
                        .setBackgroundResource(R.drawable.bg_avt_small)
                }


                // A new listener is created on each bind, so a recycled row never keeps the item
                // from an earlier binding.
                itemHolder.itemView.setOnClickListener(
                    ItemClickListener(itemHolder, adapter, model,0))
            }
            1 -> {
            val itemHolder = holder as bralanex.SoundViewHolder
            val adapter = itemHolder.adapter
            val model = DialogHolder()
            model.value = adapter.items!![itemHolder.layoutPosition]
            itemHolder.binding.imageView.setImageResource((model.value as SoundItem).iconRes)
            (itemHolder.binding.titleView as TextView).setText((model.value as SoundItem).title)
            // The background follows isSelected, which the kind 1 listener flips before it asks
            // for this rebind.
            val selected = (model.value as SoundItem).isSelected
            if (selected) {
                itemHolder.binding.rootView.setBackgroundResource(R.drawable.bg_select_home)
            } else {
                itemHolder.binding.rootView.setBackgroundResource(R.drawable.bg_unselect_home)
            }
            itemHolder.itemView.setOnClickListener(ItemClickListener(model, adapter, itemHolder))
        }

            2 -> {
                val itemHolder = holder as bralanex.SoundViewHolder
                val adapter = itemHolder.adapter
                val model = DialogHolder()
                model.value = adapter.items!![itemHolder.layoutPosition]

                itemHolder.binding.imageView.setImageResource((model.value as SoundItem).iconRes)
                (itemHolder.binding.titleView as TextView).setText((model.value as SoundItem).title)

                // Selection is decided by comparing the item id with SoundActivity.selectedIndex
                // rather than by a flag on the item.
                if ((model.value as SoundItem).id == SoundActivity.selectedIndex
                ) {
                    itemHolder.binding.rootView.setBackgroundResource(R.drawable.bg_select_home)
                } else {
                    itemHolder.binding.rootView.setBackgroundResource(R.drawable.bg_unselect_home)
                }




                itemHolder.itemView.setOnClickListener(
                    ItemClickListener(itemHolder, adapter, model,3))
            }
            else -> {
                // Language rows use the position argument. image!! throws if a model has no image.
                val item = items!![position]
                val model = item as LanguageModel
                if (holder is LanguageViewHolder) {
                    holder.avatarImage.setImageDrawable(
                        holder.itemView.context.getDrawable(model.image!!)
                    )

                    holder.titleText.text = model.languageName
                    holder.itemView.setOnClickListener(MultiActionClickListener(2, this, model))
                    // In full-ads mode the radio button is hidden and selection shows through the
                    // background and text colour. Otherwise the radio button is visible and
                    // mirrors isChecked.
                    if (AdsManager.getInstance().isFullAds()) {
                        holder.radioButton.visibility = View.GONE
                        if (model.isChecked) {
                            holder.languageLayout.setBackgroundResource(R.drawable.bg_item_language_selected)
                            holder.titleText.setTextColor(context.resources.getColor(R.color.white))
                        } else {
                            holder.languageLayout.setBackgroundResource(R.drawable.bg_item_language_unselect)
                            holder.titleText.setTextColor(context.resources.getColor(R.color.black))
                        }
                    } else {
                        holder.radioButton.visibility = View.VISIBLE
                        holder.radioButton.isChecked = model.isChecked
                    }
                }
            }
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The viewType parameter is ignored. Every row gets the layout chosen by the adapter's own
        // viewType.
        return when (this.viewType) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.item_sound_setting, parent, false)
                // missingId tracks the lookup in progress, so the exception names the first absent
                // view. For example, if constraint is found but iv_sound is not, the message names
                // iv_sound.
                var missingId = R.id.constraint
                val layout = ViewFinder.findChild(R.id.constraint, view) as ConstraintLayout?
                if (layout != null) {
                    missingId = R.id.iv_sound
                    val imageView = ViewFinder.findChild(R.id.iv_sound, view) as ImageView?
                    if (imageView != null) {
                        val root = view as ConstraintLayout
                        // The inflated root is passed both as the binding's root and as its last
                        // view.
                        return SoundViewHolder(this, SoundItemBinding(root, layout, imageView, root))
                    }
                }
                throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(missingId)
                )
            }

            // viewTypes 1 and 2 build the same holder and binding and differ only in how rows are
            // bound and clicked.
            1 -> bralanex.SoundViewHolder(
                this, SoundItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent
                )
            )

            2 -> bralanex.SoundViewHolder(
                this, SoundItemBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent
                )
            )

            else -> {
                // Language rows inflate their own layout, and onBindViewHolder fills them only if
                // the holder is a LanguageViewHolder.
                LanguageViewHolder(
                    this, LayoutInflater.from(context)
                        .inflate(R.layout.layout_item_language, parent, false)
                )
            }
        }
    }


}
