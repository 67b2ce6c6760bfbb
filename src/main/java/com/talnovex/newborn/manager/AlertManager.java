/*
 * Builds short-lived UI prompts: a long snackbar on the activity's content view, a two-button
 * bottom sheet that confirms the choice with a snackbar, and a non-cancelable sheet for picking
 * one of three SMS products. Every method is static and creates its views afresh on each call, so
 * nothing is shared between calls. In both sheets a button first dismisses the sheet and then
 * reports the choice to the caller's listener.
 */
package com.talnovex.newborn.manager;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnovex.newborn.R;
import com.talnovex.newborn.utils.CustomSnackbar;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.snackbar.Snackbar;

public class AlertManager {

    /**
     * The snackbar is anchored to android.R.id.content, so it appears over whatever the activity
     * currently shows.
     */
    public static void showSnackBarSimple(Activity activity, Context context, String message) {
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_LONG);

        CustomSnackbar.configSnackbar(context, snackbar);

        // These overrides come after configSnackbar, so they replace any background or text colour
        // it set on this text view.
        snackbar.getView().findViewById(R.id.snackbar_text).setBackgroundColor(Color.TRANSPARENT);
        ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Receives true when confirm was tapped and false when refuse was tapped.
     */
    public interface BottomSheetDialogListen {
        void onclick(boolean isConfirm);
    }
    /**
     * Same as BottomSheetDialogListen, plus the product id selected at the moment a button was
     * tapped, refuse included.
     */
    public interface BottomSheetDialogSmsListen {
        void onclick(boolean isConfirm,String productId);
    }
    /**
     * The sheet keeps its default cancelable setting, so closing it by back press or swipe shows
     * no snackbar and calls no listener; only the two buttons do either.
     */
    public static void showBottomSheetDialog(final Activity activity, Context context, String body, BottomSheetDialogListen listen) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View sheetView = activity.getLayoutInflater().inflate(R.layout.bottomsheet_interrupt_permanence, null);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();
        TextView bodyText = sheetView.findViewById(R.id.body_txt);
        bodyText.setText(body);
        Button confirm = sheetView.findViewById(R.id.btn_confirm);
        Button refuse = sheetView.findViewById(R.id.btn_refuse);
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // The snackbar is anchored to the activity's content view, so it still shows after
                // the sheet is dismissed.
                showSnackBarSimple(activity, context, "同意数据同步");
                listen.onclick(true);
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                showSnackBarSimple(activity, context, "拒绝数据同步");
                listen.onclick(false);
            }
        });
    }

    /**
     * Because the sheet is not cancelable, only the confirm and refuse buttons can close it, and
     * each of them calls the listener.
     */
    public static void showBottomSheetSmsDialog(final Activity activity, Context context, BottomSheetDialogSmsListen listen) {
        final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View sheetView = activity.getLayoutInflater().inflate(R.layout.bottomsheet_sms_product, null);
        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.show();
        // A one-element array lets the click handlers below change the selection, since captured
        // locals must stay effectively final; it starts as sms_1 to match the initial highlight
        // set just below.
        final String[] productId = {"sms_1"};
        MaterialCardView sms1 = sheetView.findViewById(R.id.sms_1);
        LinearLayout sms_1_discount = sheetView.findViewById(R.id.sms_1_discount);

        MaterialCardView sms5 = sheetView.findViewById(R.id.sms_5);
        LinearLayout sms_5_discount = sheetView.findViewById(R.id.sms_5_discount);

        MaterialCardView sms10 = sheetView.findViewById(R.id.sms_10);
        LinearLayout sms_10_discount = sheetView.findViewById(R.id.sms_10_discount);

        // A selected card has a 3-pixel stroke and its discount row gets the bg_sms background;
        // the other two cards and rows are cleared.
        sms1.setStrokeWidth(3);
        sms5.setStrokeWidth(0);
        sms10.setStrokeWidth(0);

        sms_1_discount.setBackground(activity.getDrawable(R.drawable.bg_sms));
        sms_5_discount.setBackground(null);
        sms_10_discount.setBackground(null);

        sms1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each handler resets all three cards and rows, so exactly one stays highlighted
                // and productId names that one.
                sms1.setStrokeWidth(3);
                sms5.setStrokeWidth(0);
                sms10.setStrokeWidth(0);

                sms_1_discount.setBackground(activity.getDrawable(R.drawable.bg_sms));
                sms_5_discount.setBackground(null);
                sms_10_discount.setBackground(null);
                productId[0] = "sms_1";
            }
        });
        sms5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sms1.setStrokeWidth(0);
                sms5.setStrokeWidth(3);
                sms10.setStrokeWidth(0);

                sms_1_discount.setBackground(null);
                sms_5_discount.setBackground(activity.getDrawable(R.drawable.bg_sms));
                sms_10_discount.setBackground(null);
                productId[0] = "sms_5";
            }
        });
        sms10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sms1.setStrokeWidth(0);
                sms5.setStrokeWidth(0);
                sms10.setStrokeWidth(3);

                sms_1_discount.setBackground(null);
                sms_5_discount.setBackground(null);
                sms_10_discount.setBackground(activity.getDrawable(R.drawable.bg_sms));
                productId[0] = "sms_10";
            }
        });

        // Example: tapping the sms_10 card and then confirm calls onclick(true, "sms_10"); tapping
        // refuse with no card tapped calls onclick(false, "sms_1").
        Button confirm = sheetView.findViewById(R.id.btn_confirm);
        Button refuse = sheetView.findViewById(R.id.btn_refuse);
        confirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                listen.onclick(true, productId[0]);
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
                // Refuse still passes the current selection, so only the boolean tells a refusal
                // apart from a confirmation.
                listen.onclick(false, productId[0]);
            }
        });
    }
}
