/*
 * Binds a list of dialogue sentences to a list view and alternates two row layouts by position
 * parity: even positions use the left layout and odd positions use the right one. getItemViewType
 * and getViewTypeCount tell the list which layout each row uses, so getView only gets back a
 * recycled view of the matching kind and can read its holder from the view tag. Two pieces of
 * state, set from outside, shape every row. The selected position shows the sound icon on that one
 * row, and isTransFor shows or hides the second text line on all rows. Neither setter refreshes
 * the list, so callers must call notifyDataSetChanged afterwards.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.DialogueBean;

import java.util.List;

public class LessionDialogueAdapter extends BaseAdapter{

	private List<DialogueBean.Sentence> list;
	private Context context;
	/**
	 * The two type values must stay 0 and 1, because a list adapter's view types have to lie in
	 * the range 0 to getViewTypeCount() minus 1.
	 */
	private final int TYPE_LEFT = 0;
	private final int TYPE_RIGHT = 1;
	/**
	 * Position of the selected row. The constructor sets it to -1, and positions start at 0, so at
	 * first no row matches and every sound icon is hidden.
	 */
	private int item;
	private boolean isTransFor = false;
	
	public LessionDialogueAdapter(Context context, List<DialogueBean.Sentence> list){
		this.context = context;
		this.list = list;
		item=-1;
	}

	/**
	 * Only stores the flag. It takes effect in getView for every row, the next time the list
	 * redraws.
	 */
	public void setIsTransFor(boolean isTransFor){
		this.isTransFor = isTransFor;
	}
	/**
	 * Only stores the position. The icon moves once the list redraws and getView compares each
	 * position against it.
	 */
	public void setSelected(int item){
		this.item=item;
	}
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
    @Override
    public int getItemViewType(int position) {
    	// Parity picks the side. For example, position 3 gives 3 % 2 = 1, which is TYPE_RIGHT, and
    	// position 4 gives 0, which is TYPE_LEFT.
    	int p = position % 2;
        return p == 0 ? TYPE_LEFT : TYPE_RIGHT;
    }
    @Override
	public int getViewTypeCount() {
		// This must equal the number of distinct values getItemViewType can return. Otherwise the
		// list cannot keep a separate recycle pool for each layout.
		return 2;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
        View view = convertView;
        LeftViewHolder leftViewHolder = null;
        RightViewHolder rightViewHolder = null;
        // With no view to reuse, the layout that matches the row's type is inflated, and its child
        // views are looked up once and kept in a holder set as the view's tag.
        if (convertView == null) {
            switch (type) {
            case TYPE_LEFT:
                // init leftViewholder
            	leftViewHolder = new LeftViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_lession_dialogue_left,null);
                leftViewHolder.left_name_one_text = (TextView) 
                		view.findViewById(R.id.left_name_one_text);
                leftViewHolder.left_china_name_one_text = (TextView) view.
                		findViewById(R.id.left_china_name_one_text);
                leftViewHolder.image_left_sound = (ImageView) view.
                		findViewById(R.id.image_left_sound);
                view.setTag(leftViewHolder);
                break;
            case TYPE_RIGHT:
                // init rightViewholder
            	rightViewHolder = new RightViewHolder();
                view = LayoutInflater.from(context).inflate(R.layout.item_lession_dialogue_right,null);
                rightViewHolder.right_name_one_text = (TextView) 
                		view.findViewById(R.id.right_name_one_text);
                rightViewHolder.right_china_name_one_text = (TextView) view.
                		findViewById(R.id.right_china_name_one_text);
                rightViewHolder.image_right_sound = (ImageView) view.
                		findViewById(R.id.image_right_sound);
                view.setTag(rightViewHolder);

                break;

            default:
                break;
            }
        } else {
            // A recycled view always comes from the same type's pool, so the tag holds the holder
            // class that matches this type and the cast fits.
            switch (type) {
            case TYPE_LEFT:
            	leftViewHolder=(LeftViewHolder) view.getTag();
                break;
            case TYPE_RIGHT:
            	rightViewHolder=(RightViewHolder) view.getTag();
                break;
            }
        }
        // Assign the data
        switch (type) {
        case TYPE_LEFT:
        	// Both fields are always written, and an empty value becomes "". This way a reused row
        	// never keeps the text of the sentence it showed before.
        	DialogueBean.Sentence lessionDialog=list.get(position);
        	if(!TextUtils.isEmpty(lessionDialog.westName))
        		leftViewHolder.left_name_one_text.setText(lessionDialog.westName);
        	else
        		leftViewHolder.left_name_one_text.setText("");
        	if(!TextUtils.isEmpty(lessionDialog.problemName))
        		leftViewHolder.left_china_name_one_text.setText(lessionDialog.problemName);
        	else
        		leftViewHolder.left_china_name_one_text.setText("");
        	// Only the row whose position equals item shows its icon. For example, after
        	// setSelected(4) only row 4, which uses the left layout, shows it.
        	if(item==position){
        		leftViewHolder.image_left_sound.setVisibility(View.VISIBLE);
        	}else{
        		leftViewHolder.image_left_sound.setVisibility(View.GONE);
        	}
        	// The second text line is hidden with GONE rather than INVISIBLE, so it also gives up
        	// its space in the row.
        	if(isTransFor){
        		leftViewHolder.left_china_name_one_text.setVisibility(View.VISIBLE);
        	}else{
        		leftViewHolder.left_china_name_one_text.setVisibility(View.GONE);        		
        	}
        	break;
        case TYPE_RIGHT:
        	DialogueBean.Sentence lessionDialog2=list.get(position);
        	if(!TextUtils.isEmpty(lessionDialog2.westName))
        		rightViewHolder.right_name_one_text.setText(lessionDialog2.westName);
        	else
        		rightViewHolder.right_name_one_text.setText("");
        	if(!TextUtils.isEmpty(lessionDialog2.problemName))
        		rightViewHolder.right_china_name_one_text.setText(lessionDialog2.problemName);
        	else
        		rightViewHolder.right_china_name_one_text.setText("");
        	// Same selection rule as the left branch, applied to the right layout's icon.
        	if(item==position){
        		rightViewHolder.image_right_sound.setVisibility(View.VISIBLE);
        	}else{
        		rightViewHolder.image_right_sound.setVisibility(View.GONE);
        	}
        	if(isTransFor){
        		rightViewHolder.right_china_name_one_text.setVisibility(View.VISIBLE);
        	}else{
        		rightViewHolder.right_china_name_one_text.setVisibility(View.GONE);        		
        	}
            break;
        }
        return view;
	}
	/**
	 * Holds the looked-up child views of a left row, so a recycled row skips findViewById.
	 */
	static class LeftViewHolder{
		public TextView left_name_one_text;
		public TextView left_china_name_one_text;
		public ImageView image_left_sound;
	}
	/**
	 * Holds the child views of a right row. Its contents parallel the left holder, but it is kept
	 * as a separate class so the tag cast tells the two layouts apart.
	 */
	static class RightViewHolder{
		public TextView right_name_one_text;
		public TextView right_china_name_one_text;
		public ImageView image_right_sound;
	}
}
