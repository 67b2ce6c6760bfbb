/*
 * Feeds a scrollable grid whose row 0 and column 0 are headers. getRowCount and getColumnCount
 * each add one to the room and date counts. getItemViewType picks one of four cell kinds from the
 * position, and onBindViewHolder fills a plain centred TextView to match. Order cells index
 * ordersList by room and then by date, each shifted back by one for the headers. The three setters
 * replace the lists by reference and refresh nothing, so all three must be set, with matching
 * sizes, before the panel binds.
 */
package com.talnovex.newborn.fragment.adapter.daytable;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kelin.scrollablepanel.library.PanelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The day table: the first row holds the dates, the first column the rooms, and every other cell
 * the order of that room on that day, coloured by its status.
 */
public class ScrollablePanelAdapter extends PanelAdapter {

    /**
     * getItemViewType returns these four values, and onCreateViewHolder builds the same kind of
     * view for each of them.
     */
    private static final int TITLE_TYPE = 0;
    private static final int DATE_TYPE = 1;
    private static final int ROOM_TYPE = 2;
    private static final int ORDER_TYPE = 3;

    private List<RoomInfo> roomInfoList = new ArrayList<>();
    private List<DateInfo> dateInfoList = new ArrayList<>();
    private List<List<OrderInfo>> ordersList = new ArrayList<>();

    public void setRoomInfoList(List<RoomInfo> roomInfoList) {
        this.roomInfoList = roomInfoList;
    }

    public void setDateInfoList(List<DateInfo> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    /**
     * One list per room, one order per date, in the order of the rooms and dates.
     */
    public void setOrdersList(List<List<OrderInfo>> ordersList) {
        // ordersList must hold roomInfoList.size() lists, each with dateInfoList.size() entries,
        // or onBindViewHolder goes out of bounds.
        this.ordersList = ordersList;
    }

    @Override
    public int getRowCount() {
        // One extra row for the date header. With no rooms, the panel still has that single header
        // row.
        return roomInfoList.size() + 1;
    }

    @Override
    public int getColumnCount() {
        return dateInfoList.size() + 1;
    }

    @Override
    public int getItemViewType(int row, int column) {
        if (row == 0) {
            // For example, (0,0) is the empty corner, (0,3) is the third date, (2,0) is the second
            // room, and (2,3) is that room's order on the third date.
            return column == 0 ? TITLE_TYPE : DATE_TYPE;
        }
        return column == 0 ? ROOM_TYPE : ORDER_TYPE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        // Converts 48 dp to pixels: at density 2.0 the minimum height is 96 px. The int cast drops
        // any fraction.
        textView.setMinHeight((int) (48 * parent.getResources().getDisplayMetrics().density));
        return new RecyclerView.ViewHolder(textView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int row, int column) {
        TextView textView = (TextView) holder.itemView;
        switch (getItemViewType(row, column)) {
            case TITLE_TYPE:
                // The text is set explicitly because a reused view may still hold the text of
                // another cell.
                textView.setText("");
                break;
            case DATE_TYPE:
                DateInfo dateInfo = dateInfoList.get(column - 1);
                textView.setText(dateInfo.getDate() + "\n" + dateInfo.getWeek());
                break;
            case ROOM_TYPE:
                RoomInfo roomInfo = roomInfoList.get(row - 1);
                textView.setText(roomInfo.getRoomName() + "\n" + roomInfo.getRoomType());
                break;
            default:
                // Subtracts one for the header row and one for the header column, so cell (2,3)
                // reads ordersList.get(1).get(2).
                OrderInfo orderInfo = ordersList.get(row - 1).get(column - 1);
                // A BLANK cell shows no text even if a name is set. Every other status shows the
                // guest name as it stands.
                textView.setText(orderInfo.getStatus() == OrderInfo.Status.BLANK ? "" : orderInfo.getGuestName());
                // The background is set on every order cell, so a reused order cell never keeps
                // its previous colour.
                textView.setBackgroundColor(color(orderInfo.getStatus()));
                break;
        }
    }

    /**
     * CHECK_IN and REVERSE each get a fixed colour, and BLANK falls through to white. A null
     * status makes the switch throw NullPointerException.
     */
    private static int color(OrderInfo.Status status) {
        switch (status) {
            case CHECK_IN:
                return Color.rgb(0xF4, 0x8F, 0xB1);
            case REVERSE:
                return Color.rgb(0x81, 0xD4, 0xFA);
            default:
                return Color.WHITE;
        }
    }
}
