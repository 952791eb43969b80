/*
 * Backs an expandable list of degrees, each group a CollegeDegreePojo whose children are the
 * entries of its majorPojoList. Group rows show the degree name over a background chosen from that
 * name, with an arrow whose direction comes from selectGroupMap; child rows show a major's
 * chinaName, westName and code. Both row kinds are recycled through holder objects stored as view
 * tags. The caller owns selectGroupMap and hands in a new one through setExpanded.
 */
package com.torvebex.dordador.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.torvebex.dordador.R;
import com.torvebex.dordador.bean.CollegeDegreePojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProfessionAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<CollegeDegreePojo> degrees = new ArrayList<>();
    /**
     * Maps group position to 1 for an up arrow, and any other value to a down arrow. It needs an
     * entry for every group, because getGroupView unboxes the value for the comparison.
     */
    private Map<Integer,Integer> selectGroupMap = new HashMap<>();

    public ProfessionAdapter(Context context, List<CollegeDegreePojo> degrees, Map<Integer,Integer> selectGroupMap){
        this.context = context;
        this.degrees = degrees;
        this.selectGroupMap = selectGroupMap;
    }

    /**
     * Only swaps the map reference; the arrows change when the list next draws its group views.
     */
    public void setExpanded(Map<Integer,Integer> selectGroupMap){
        this.selectGroupMap = selectGroupMap;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Children are found by position in the group's majorPojoList, which must be non-null here
        // and in getChildrenCount and getChildView.
        return degrees.get(groupPosition).majorPojoList.get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions, unique only within one group.
        return childPosition;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return degrees.get(groupPosition).majorPojoList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return degrees.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return degrees.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHoler groupViewHoler;
        if(convertView == null){
            groupViewHoler = new GroupViewHoler();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_profession_group,null);
            groupViewHoler.groupName = (TextView) convertView.findViewById(R.id.groupName);
            groupViewHoler.arrow = (ImageView) convertView.findViewById(R.id.arrow);
            convertView.setTag(groupViewHoler);
        }else{
            groupViewHoler = (GroupViewHoler) convertView.getTag();
        }

            // Example: a map {0=1, 1=0} draws group 0 with the up arrow and group 1 with the down
            // arrow; a missing key unboxes null and throws.
            if(selectGroupMap.get(groupPosition) == 1){
                groupViewHoler.arrow.setImageResource(R.drawable.ic_arrows_up);
            }else {
                groupViewHoler.arrow.setImageResource(R.drawable.ic_arrows_down);
            }

        CollegeDegreePojo collegeDegreePojo = degrees.get(groupPosition);
        // The background is picked by exact comparison with three literal degree names; any other
        // name gets the same ic_suoshi background as the last literal. A null pojo or null name
        // leaves the row's text and background as they were.
        if(collegeDegreePojo != null && collegeDegreePojo.degreeName != null){
            if("本科".equals(collegeDegreePojo.degreeName)){
                groupViewHoler.groupName.setBackgroundResource(R.drawable.ic_benke);
            }else if("博士".equals(collegeDegreePojo.degreeName)){
                groupViewHoler.groupName.setBackgroundResource(R.drawable.ic_boshi);
            }else if("硕士".equals(collegeDegreePojo.degreeName)){
                groupViewHoler.groupName.setBackgroundResource(R.drawable.ic_suoshi);
            }else {
                groupViewHoler.groupName.setBackgroundResource(R.drawable.ic_suoshi);
            }
            groupViewHoler.groupName.setText(collegeDegreePojo.degreeName);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHoler childViewHoler;
        if(convertView == null){
            childViewHoler = new ChildViewHoler();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_profession_child,null);
            childViewHoler.professionChinaName = (TextView) convertView.findViewById(R.id.professionChinaName);
            childViewHoler.professionName = (TextView) convertView.findViewById(R.id.professionName);
            childViewHoler.professionNumber = (TextView) convertView.findViewById(R.id.professionNumber);
            convertView.setTag(childViewHoler);
        }else{
            childViewHoler = (ChildViewHoler) convertView.getTag();
        }
        // Lookup uses both positions; a null majorPojo leaves the recycled row's three texts
        // unchanged.
        CollegeDegreePojo.MajorPojo majorPojo = degrees.get(groupPosition).majorPojoList.get(childPosition);
        // Each empty field is cleared, so a recycled child row does not keep a previous major's
        // text.
        if(majorPojo != null){
            if(!TextUtils.isEmpty(majorPojo.chinaName)){
                childViewHoler.professionChinaName.setText(majorPojo.chinaName);
            }else{
                childViewHoler.professionChinaName.setText("");
            }
            if(!TextUtils.isEmpty(majorPojo.westName)){
                childViewHoler.professionName.setText(majorPojo.westName);
            }else{
                childViewHoler.professionName.setText("");
            }
            if(!TextUtils.isEmpty(majorPojo.code)){
                childViewHoler.professionNumber.setText(majorPojo.code);
            }else{
                childViewHoler.professionNumber.setText("");
            }
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, which move whenever the degrees or majors lists change, so they are
        // reported as unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row is selectable, so taps on children reach the list's child click
        // handling.
        return true;
    }

    /**
     * Holds a group row's name text and arrow image so recycled group views skip findViewById.
     */
    private static class GroupViewHoler{
        public TextView groupName;
        public ImageView arrow;
    }

    /**
     * Holds a child row's three text views for reuse by recycled child views.
     */
    private static class ChildViewHoler{
         public TextView professionChinaName;
         public TextView professionName;
         public TextView professionNumber;
    }

}
