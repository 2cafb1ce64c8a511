/*
 * Runs a step-by-step eye test on a text view. Each tap on either checkbox shrinks the text to the
 * next fixed sp size and then clears the box's check mark. A later tap ends the test and opens a
 * result dialog. Progress is kept in two static counters, countClick and nocountClick, that both
 * listeners read and write. The second box advances both counters, so both boxes move through one
 * shared size sequence. Each result dialog closes itself and then triggers the activity's back
 * navigation.
 */
package com.blogspot.ixrovio.eyecare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

public class VisionTest1 extends Fragment {
    TextView visiontextview;
    CheckBox yescheck;
    CheckBox nocheck;
    public int seconds = 23;
    public int popupseconds = 3;
    Context context;
    Dialog mDialog;
    Button crossImage;
    /**
     * These counters are static, so their values persist across instances of this fragment for as
     * long as the process lives, not only for one view.
     */
    public static int countClick = 0;
    public static int nocountClick = 0;
    TextView tv;

    public VisionTest1() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_vision_test1, container, false);
        visiontextview = view.findViewById(R.id.visiontextview);
        yescheck = view.findViewById(R.id.checkbox_meat);
        nocheck = view.findViewById(R.id.checkbox_cheese);


        // countClick 0 to 6 picks sizes 50, 40, 30, 20, 15, 10 and 5 sp in turn. Unchecking the
        // box right away makes it act like a button, so it never stays ticked.
        yescheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (countClick) {
                    case 0:
                        visiontextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
                        yescheck.setChecked(false);
                        countClick++;
                        break;
                    case 1: visiontextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                        yescheck.setChecked(false);
                        countClick++;
                        break;
                    case 2: visiontextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                        yescheck.setChecked(false);
                        countClick++;
                        break;

                    case 3: visiontextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        yescheck.setChecked(false);
                        countClick++;
                        break;

                    case 4: visiontextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                        yescheck.setChecked(false);
                        countClick++;
                        break;
                    case 5: visiontextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
                        yescheck.setChecked(false);
                        countClick++;
                        break;
                    case 6: visiontextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 5);
                        yescheck.setChecked(false);
                        countClick++;
                        break;
                    // A nonzero nocountClick means at least one "no" tap happened since the last
                    // reset, so the failure dialog is shown. nocountClick is cleared only on that
                    // path, because on the other path it is already 0.
                    case 7:
                        if(nocountClick!=0){
                            alertPopup();
                            Toast.makeText(getActivity(), "Your Eyes are in Danger", Toast.LENGTH_SHORT).show();
                            nocountClick = 0;

                        }
                        else {
                            CongratsPopup();
                            Toast.makeText(getActivity(), "Your Eyes are Perfect", Toast.LENGTH_SHORT).show();
                        }
                        // Both boxes are cleared and countClick returns to 0, so the next round
                        // starts again at 50 sp.
                        nocheck.setChecked(false);
                        countClick=0;
                        break;

                }
            }
        });
        // Advancing countClick here too keeps the shared sequence in step. For example, after two
        // "no" taps countClick is 2, so a following "yes" tap sets 30 sp instead of restarting at
        // 50.
        nocheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (nocountClick) {
                    case 0:
                        visiontextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 50);
                        nocheck.setChecked(false);
                        nocountClick++;
                        countClick++;
                        break;
                    case 1: visiontextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                        nocheck.setChecked(false);
                        nocountClick++;
                        countClick++;
                        break;
                    case 2: visiontextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                        nocheck.setChecked(false);
                        nocountClick++;
                        countClick++;
                        break;
                    case 3: visiontextview.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                        nocheck.setChecked(false);
                        nocountClick++;
                        countClick++;
                        break;

                    // This case is reached only when nocountClick equals 4, so the nonzero check
                    // holds and the failure dialog shows. For example, three "yes" taps and then
                    // four "no" taps bring countClick to 7 and nocountClick to 4, and a fifth "no"
                    // tap lands here.
                    case 4:
                        if(nocountClick!=0){
                            alertPopup();
                            Toast.makeText(getActivity(), "Your Eyes are in Danger", Toast.LENGTH_SHORT).show();
                            nocountClick = 0;

                        }
                        else {
                            CongratsPopup();
                            Toast.makeText(getActivity(), "Your Eyes are Perfect", Toast.LENGTH_SHORT).show();
                        }
                        nocheck.setChecked(false);
                        // Both counters are reset so the next tap on either box begins a new round
                        // at 50 sp.
                        nocountClick=0;
                        countClick=0;
                        break;

                }
            }
        });

        return view;
    }


    /**
     * Builds the failure dialog from test_result_fail. A new Dialog is created on each call and
     * stored in mDialog, so the close listener dismisses the most recently shown one.
     */
    public void alertPopup(){

        mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.test_result_fail);
        crossImage = mDialog.findViewById(R.id.crossImage);
        crossImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                // After closing, back navigation is triggered so the user leaves the test screen.
                getActivity().onBackPressed();
            }
        });
        // A transparent window background lets only the layout's own drawing show, without the
        // default dialog frame.
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();
    }



    /**
     * Follows the same steps as alertPopup but inflates the test_result layout for a passed test.
     */
    public void CongratsPopup(){

        mDialog = new Dialog(getContext());
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(R.layout.test_result);
        crossImage = mDialog.findViewById(R.id.crossImage);
        crossImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
                getActivity().onBackPressed();
            }
        });
        mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialog.show();
    }

}
