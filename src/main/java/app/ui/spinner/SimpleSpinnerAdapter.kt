/*
 * Shows a list of DropdownItem entries in a Spinner. The closed spinner uses a one-line layout and
 * the open list uses a two-line layout. Both view methods inflate a row only when none is
 * recycled, keep its TextView in a ViewHolder stored as the view's tag, and read it back on reuse.
 * An item's string resource takes precedence over its plain text.
 */
package app.ui.spinner

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SpinnerAdapter
import android.widget.TextView
import com.dorvetor.drinkwater.R

class SimpleSpinnerAdapter<T : SimpleSpinnerAdapter.DropdownItem>(val context: Context, val listData: List<T> = ArrayList()) : BaseAdapter(), SpinnerAdapter {

    override fun getCount(): Int {
        return listData.size
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.simple_dropdown_item_2line, parent, false)
            // The `!!` throws at once if the inflated layout has no text2 view.
            val textView = view.findViewById<TextView>(R.id.text2)!!
            viewHolder = ViewHolder(textView)
            view.tag = viewHolder
        } else {
            view = convertView
            // A recycled view must come from this adapter and carry a ViewHolder tag, or the cast
            // throws ClassCastException.
            viewHolder = convertView.tag as ViewHolder
        }
        // A null resource id means the item supplies its text directly through getText.
        val textResId = listData[position].getTextResId()
        if (textResId != null) {
            viewHolder.tvContent.setText(textResId)
        } else {
            viewHolder.tvContent.text = listData[position].getText()
        }
        return view
    }

    override fun getItem(position: Int): Any {
        return listData[position]
    }

    override fun getItemId(position: Int): Long {
        // The row position serves as the id, so ids are not stable when the list changes.
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view: View
        val viewHolder: ViewHolder
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.simple_dropdown_item_1line, parent, false)
            val textView = view.findViewById<TextView>(R.id.text1)!!
            viewHolder = ViewHolder(textView)
            view.tag = viewHolder
        } else {
            view = convertView
            viewHolder = convertView.tag as ViewHolder
        }
        val textResId = listData[position].getTextResId()
        if (textResId != null) {
            viewHolder.tvContent.setText(textResId)
        } else {
            viewHolder.tvContent.text = listData[position].getText()
        }
        return view
    }

    /**
     * Holds the text view of a spinner row.
     */
    class ViewHolder(val tvContent: TextView)

    interface DropdownItem {
        /**
         * Returning null makes both views fall back to getText().
         */
        fun getTextResId(): Int?
        fun getText(): String
    }
}
