/*
 * Binds each PetData to one item_pet row; BaseQuickAdapter calls convert for every bound row,
 * which sets the name into tv_pet_name.
 */
package app.pet.ui

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.petmodel.entity.PetData
import com.rx.handset.clever.R

/**
 * One row a pet, showing its name.
 */
class PetAdapter : BaseQuickAdapter<PetData, BaseViewHolder>(R.layout.item_pet) {

    override fun convert(holder: BaseViewHolder, item: PetData) {
        holder.setText(R.id.tv_pet_name, item.name)
    }
}
