/*
 * Collects a surname of at most two characters, a sex, a single- or double-character choice and a
 * birth date and hour, and opens a name list screen. Both buttons load dictionary data, may ask
 * for storage permission when no database opens, validate the inputs, look up each surname
 * character in DictionaryUtil.allZis, save the inputs to PreferenceUtil and start an activity. The
 * second button needs a "pro" flag or CommonUtil.isRealVip(); without either it shows a layer
 * instead. The birth date comes from a four-wheel bottom dialog whose state lives in dates,
 * dateSet and mDate until "complete" writes dateString and tv_date. setDefault restores saved
 * inputs.
 */
package com.lb.naming.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lb.naming.MainActivity;
import com.lb.naming.R;
import com.lb.naming.activity.NameList2Activity;
import com.lb.naming.activity.NameListActivity;
import com.lb.naming.application.App;
import com.lb.naming.base.BaseFragment;
import com.lb.naming.util.AppConstant;
import com.lb.naming.util.CommonUtil;
import com.lb.naming.util.DBManager;
import com.lb.naming.util.DialogClickInterface;
import com.lb.naming.util.DictionaryUtil;
import com.lb.naming.util.LunarManager;
import com.lb.naming.util.NotifyUtil;
import com.lb.naming.util.PreferenceUtil;
import com.lb.naming.wheelview.AbstractWheelTextAdapter;
import com.lb.naming.wheelview.OnWheelChangedListener;
import com.lb.naming.wheelview.OnWheelScrollListener;
import com.lb.naming.wheelview.WheelView;

import java.util.ArrayList;
import java.util.Calendar;

import p.a.a.b;
import p.a.a.c_2;
import p.a.a.d_2;
import p.a.a.f_2;
import p.a.a.g;
import p.a.a.i_2;

public class GetNameFragment extends BaseFragment {

    /**
     * Button for the first flow: a touch shrinks it while pressed, and a click runs clickIvEx once
     * the 500 ms click guard passes.
     */
    @BindView(R.id.iv_get)
    public RelativeLayout iv_get;
    /**
     * Button for the second flow, which runs clickIvEx2 and may end in showAdOrPro instead of
     * starting an activity.
     */
    @BindView(R.id.iv_get_dj)
    public RelativeLayout iv_get_dj;


    /**
     * Resized by setBottomImageView into a square larger than the screen in both directions.
     */
    @BindView(R.id.iv_11)
    public ImageView iv_11;


    @BindView(R.id.rly_mea_get)
    public RelativeLayout rly_mea_get;
    /**
     * Surname input. setListener limits it to two characters, so the dictionary checks only ever
     * look up one or two characters.
     */
    @BindView(R.id.et_fname)
    public EditText et_fname;
    @BindView(R.id.radio_gg)
    public RadioButton radio_gg;
    @BindView(R.id.radio_mm)
    public RadioButton radio_mm;
    /**
     * radio_dsz_1 and radio_dsz_2 map to the value 1 or 2 that is stored under the "count" key.
     */
    @BindView(R.id.radio_dsz_1)
    public RadioButton radio_dsz_1;
    @BindView(R.id.radio_dsz_2)
    public RadioButton radio_dsz_2;

    /**
     * Shown only while et_fname is empty; the text watcher toggles it on every change.
     */
    @BindView(R.id.tv_hint)
    public TextView tv_hint;


    /**
     * Time of the last accepted click, shared by iv_get and iv_get_dj. A click on either button
     * within 500 ms of the last accepted click on either one is ignored. For example, iv_get
     * accepted at 1000 ms makes an iv_get_dj click at 1300 ms return early.
     */
    public long currentTime = 0;
    /**
     * Adapters for the year, month, day and hour wheels. wv3Adapter is replaced whenever the year
     * or month wheel changes the number of days.
     */
    public CalendarTextAdapter wv1Adapter,wv2Adapter,wv3Adapter,wv4Adapter;

    /**
     * Font sizes for the selected wheel item and the other wheel items. They are passed to every
     * CalendarTextAdapter and applied by setTextViewStyle.
     */
    public final int MAX_TEXT_SIZE = 18;
    public final int MIN_TEXT_SIZE = 10;

    public LunarManager.LunarCalendar lunar;

    @BindView(R.id.tv_date)
    public TextView tv_date;
    /**
     * Current bottom dialog. showBottomDialog builds a new one only when this one is null or no
     * longer showing.
     */
    public Dialog dialog;


    /**
     * fname1, birth1 and sex1 are filled only by clickIvEx2 and are read again by startGetDaji, so
     * their values come from the last validated second-button click.
     */
    public String fname1;
    public String birth1;
    public int sex1;


    /**
     * Committed birth value in the form "yyyy.MM.dd H时". The click handlers turn it into dot form,
     * for example "2020.03.05 7时" becomes "2020.03.05.7". When setDefault restores it from
     * "birth", it is already in dot form without 时.
     */
    public String dateString = "";

    /**
     * Set to true by clickIvEx after the permission checks pass, and reset to false in onResume.
     */
    public boolean isButtonClick = false;//避免重复点击按钮的变量

    /**
     * Layer built by showAdOrPro. Keeping it here lets showAdOrPro skip building another while b()
     * reports true, and lets startGetDaji call a() on it.
     */
    public g adAnyLayer = null;

    public g al;

    public CalendarTextAdapter kg1Adapter,kg2Adapter;

    /**
     * Wheel labels for year, month, day and hour, such as "3月" or "7时". The February check and the
     * hour part of dateString compare against or copy these strings.
     */
    public String[] mDate = new String[4];
    /**
     * dates holds today's year, 1-based month, day and hour from onCreateView and gives the
     * starting wheel positions. dateSet holds the current wheel selection as numbers and is
     * overwritten from dates every time the wheels are built.
     */
    public int[] dates = new int[4], dateSet = {0, 0, 0, 0};//上次设置的日期
    /**
     * tv_getname_month and tv_getname_day show today's month and day, looked up in AppConstant
     * arrays.
     */
    @BindView(R.id.tv_getname_month)
    public TextView tv_getname_month;
    @BindView(R.id.tv_getname_day)
    public TextView tv_getname_day;
    //上拉菜单数据集

    public ArrayList<String> arry_time = new ArrayList<String>();
    /**
     * Backing lists for the wheels. Each adapter keeps a reference to its list, so arry_day is
     * cleared and refilled in place when the number of days changes.
     */
    public ArrayList<String> arry_month = new ArrayList<String>();
    public ArrayList<String> arry_day = new ArrayList<String>();
    public ArrayList<String> arry_year = new ArrayList<String>();
    /**
     * mDsz is set only by setDefault. oDsz is recomputed from the radio buttons on every click: 0
     * for none, 1 for radio_dsz_1, 2 for radio_dsz_2.
     */
    public int mDsz = 1;
    public int oDsz = 0;


    /**
     * Returns 0; the view comes from R.layout.fragment_getname, inflated in onCreateView.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initBaseView(Bundle savedInstanceState) {
        setBottomImageView();

    }

    @Override
    public int getBaseLayoutId() {
        return 0;
    }

    @Override
    public void finishCreateView(Bundle state) {

    }

    /**
     * Returns false after calling a() on al when al is non-null and al.b() is true; otherwise
     * returns true without touching al.
     */
    public boolean onBackPressed() {

        if (al != null && al.b()) {
            al.a();

            return false;
        }

        return true;
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_getname, container, false);
        // Binding must come before setListener, which dereferences every @BindView field.
        ButterKnife.bind(this, view);
        DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;

        Calendar c = Calendar.getInstance();

        dates[0] = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so adding 1 stores 1 to 12, matching the arry_month index
        // dates[1] - 1 used by initWheelView.
        dates[1] = 1 + c.get(Calendar.MONTH);
        dates[2] = c.get(Calendar.DAY_OF_MONTH);
        dates[3] = c.get(Calendar.HOUR_OF_DAY);

        setListener();

        return view;

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Wires the input, touch and click listeners, restores saved inputs through setDefault and
     * fills today's month and day labels.
     */
    private void setListener() {

        et_fname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public void onFocusChange(View v, boolean hasFocus) {
                // The focus callback can fire after the bound view is cleared, so it does nothing
                // when et_fname is null.
                if (et_fname == null)
                    return;

                et_fname.setCursorVisible(hasFocus);
            }
        });
        et_fname.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // With empty text the hint is shown and the custom typeface step is skipped; any
                // non-empty text hides the hint.
                if (TextUtils.isEmpty(s)) {
                    tv_hint.setVisibility(View.VISIBLE);
                    return;
                }
                if (App.typeface != null) {
                    et_fname.setTypeface(App.typeface);
                }
                tv_hint.setVisibility(View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        InputFilter filter = CommonUtil.getInputFilter();//筛选特殊字符
        // The special-character filter runs first, then LengthFilter(2) caps the surname at two
        // characters.
        et_fname.setFilters(new InputFilter[]{filter, new InputFilter.LengthFilter(2)});//最大输入长度为：2

        // Runs after the text watcher is attached, so restoring a saved surname also hides
        // tv_hint.
        setDefault();
        Calendar cd = Calendar.getInstance();
        String date = cd.get(Calendar.YEAR) + "." + ((cd.get(Calendar.MONTH)) + 1) + "." + cd.get(Calendar.DATE) + "." + cd.get(Calendar.HOUR_OF_DAY);
        // Calendar.MONTH is used directly as a 0-based index; Calendar.DATE is 1-based, so 1 is
        // subtracted, making day 5 read index 4.
        tv_getname_month.setText(AppConstant.monthOfToday[cd.get(Calendar.MONTH)]);
        tv_getname_day.setText(AppConstant.dayOfToday[cd.get(Calendar.DATE) - 1]);


        // Scales the button to 0.9 on press and back to 1 on release over 50 ms. Returning false
        // lets the same events reach the click listener.
        iv_get.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iv_get.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                        }
                    });

                }

                if (event.getAction() == MotionEvent.ACTION_UP) {

                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iv_get.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        }
                    });

                }

                return false;
            }
        });

        iv_get_dj.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if (event.getAction() == MotionEvent.ACTION_DOWN) {

                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iv_get_dj.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                        }
                    });


                }

                if (event.getAction() == MotionEvent.ACTION_UP) {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            iv_get_dj.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                        }


                    });

                }

                return false;
            }
        });
        // One listener serves the radio buttons, both action buttons, the date field and the
        // surname field, dispatching on the view id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    // Only the text colours change here; the checked state is left to the radio
                    // buttons themselves.
                    case R.id.radio_gg:
                        radio_gg.setTextColor(getResources().getColor(R.color.name_select));
                        radio_mm.setTextColor(getResources().getColor(R.color.name_no_select));
                        break;
                    case R.id.radio_mm:
                        radio_gg.setTextColor(getResources().getColor(R.color.name_no_select));
                        radio_mm.setTextColor(getResources().getColor(R.color.name_select));
                        break;

                    case R.id.iv_get:
                        // 双击判断
                        if (System.currentTimeMillis() - currentTime < 500) {
                            return;
                        }
                        currentTime = System.currentTimeMillis();
                        clickIvEx();

                        break;

                    case R.id.iv_get_dj:
                        // 双击判断
                        if (System.currentTimeMillis() - currentTime < 500) {
                            return;
                        }
                        currentTime = System.currentTimeMillis();
                        clickIvEx2();

                        break;

                    case R.id.tv_date:
                        // Clears focus before type 1 opens the wheel dialog.
                        et_fname.clearFocus();
                        showBottomDialog(1);

                        break;

                    case R.id.et_fname:
                        // Tapping the field moves the cursor to the end of any existing text.
                        int length = et_fname.getText().length();
                        if (length > 0) {
                            et_fname.setSelection(length);//移到光标尾
                        }
                        break;

                    default:
                        et_fname.clearFocus();

                        break;
                }
            }

        };
        radio_gg.setOnClickListener(listener);
        radio_mm.setOnClickListener(listener);
        iv_get.setOnClickListener(listener);
        et_fname.setOnClickListener(listener);
        tv_date.setOnClickListener(listener);
        iv_get_dj.setOnClickListener(listener);
    }

    /**
     * Loads dictionary data, handles storage permission, validates the inputs and opens
     * NameListActivity after saving them. The first failing check returns early with a toast or
     * the error dialog.
     */
    private void clickIvEx() {

        SQLiteDatabase db = DBManager.openDatabase(getActivity());
        if (db != null) {
            // The dictionaries are loaded only when null or empty, so later clicks reuse what an
            // earlier click loaded.
            if (DictionaryUtil.zis == null || DictionaryUtil.zis.size() == 0) {
                DictionaryUtil.zis = DictionaryUtil.getMZiFromDB(db);
            }
            if (DictionaryUtil.allZis == null || DictionaryUtil.allZis.size() == 0) {
                DictionaryUtil.allZis = DictionaryUtil.getAllZiFromDB(db);
            }
            // The database is closed once both loads are done; the maps are kept in
            // DictionaryUtil.
            db.close();
        } else {
            // Reached only when no database opens. If both storage permissions are already
            // granted, the code falls through to validation, where an empty allZis shows the error
            // dialog.
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // "hasQuest" is set before the explanation is shown, so the explanation and
                // permission request appear only once; every later attempt just shows the "storage
                // permission needed" toast.
                if (!PreferenceUtil.getBoolean("hasQuest", false)) {
                    PreferenceUtil.put("hasQuest", true);
                    NotifyUtil.setHomePermission(requireContext(), new DialogClickInterface() {
                        @Override
                        public void onKnow() {
                            // Request code 111 makes onRequestPermissionsResult run clickIvEx
                            // again once both permissions are granted.
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 111);
                        }

                        @Override
                        public void onRefused() {
                            requireActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(requireContext(), "功能无法使用，需开启存储权限", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                } else {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(requireContext(), "功能无法使用，需开启存储权限", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                // Stops without validating, whether a request was started or not.
                return;
            }
        }

        isButtonClick = true;
        //先把光标去掉
        et_fname.clearFocus();
        //取修改过的数据
        String fName = et_fname.getText().toString();

        // Removes the hour marker and turns the space into a dot, so "2020.03.05 7时" becomes
        // "2020.03.05.7". An empty dateString stays empty and fails validation.
        String birth = dateString.replace("时", "");
        birth = birth.replace(" ", ".");

        // -1 means no sex is chosen; radio_gg maps to 0 and radio_mm to 1.
        int sex = -1;
        if (radio_gg.isChecked()) {
            sex = 0;
        } else if (radio_mm.isChecked()) {
            sex = 1;
        }

        oDsz = 0;
        if (radio_dsz_1.isChecked()) {
            oDsz = 1;
        } else if (radio_dsz_2.isChecked()) {
            oDsz = 2;
        }

        // Only one hint is shown, checked in the order sex, surname, birth date, then single or
        // double choice. With nothing filled in, the user is asked for sex first.
        if (TextUtils.isEmpty(fName) ||TextUtils.isEmpty(birth) || sex == -1 || oDsz == 0)
        {
            String hint = "";
            if (sex == -1) {
                hint = "请选择性别";
            } else if (TextUtils.isEmpty(fName)) {
                hint = "请输入姓氏";
            } else if (TextUtils.isEmpty(birth)) {
                hint = "请选择出生日期";
            } else if (oDsz == 0) {
                hint = "请选择单双字";
            }
            Toast.makeText(getActivity(), hint, Toast.LENGTH_SHORT).show();
            return;
        }

        // An empty or missing dictionary gives the same error dialog as an unknown surname
        // character.
        if (DictionaryUtil.allZis == null || DictionaryUtil.allZis.size() == 0) {
            showErrorDialog();
            return;
        }

        // The length filter allows at most two characters, so the check on the second character
        // and the one below on the first character cover every character of the surname.
        if (fName.length() == 2) {
            if (DictionaryUtil.allZis.get(fName.substring(1)) == null) {
                showErrorDialog();
                return;
            }
        }

        if (DictionaryUtil.allZis.get(fName.substring(0, 1)) == null) {
            showErrorDialog();
            return;
        }

        Intent intent = new Intent(getActivity(), NameListActivity.class);

        // "birth" keeps the dot form and "getbirth" keeps tv_date's display text such as
        // "2020/03/05". setDefault reads back "fname", "getbirth", "getsex" and "count", and also
        // "birth" when "getbirth" is present.
        PreferenceUtil.put("fname", fName);
        PreferenceUtil.put("birth", birth);
        PreferenceUtil.put("getbirth", tv_date.getText().toString());
        PreferenceUtil.put("getsex", sex);
        PreferenceUtil.put("sex", sex);
        PreferenceUtil.put("count", oDsz);

        // Started through the activity with request code 0, so the result is delivered to the
        // activity rather than to this fragment.
        requireActivity().startActivityForResult(intent, 0);

    }

    /**
     * Same loading, permission and validation steps as clickIvEx, with request code 112, but the
     * inputs are kept in fname1, birth1 and sex1. NameList2Activity opens only behind the "pro"
     * preference or CommonUtil.isRealVip().
     */
    private void clickIvEx2() {
        SQLiteDatabase db = DBManager.openDatabase(getActivity());
        if (db != null) {
            if (DictionaryUtil.zis == null || DictionaryUtil.zis.size() == 0) {
                DictionaryUtil.zis = DictionaryUtil.getMZiFromDB(db);
            }
            if (DictionaryUtil.allZis == null || DictionaryUtil.allZis.size() == 0) {
                DictionaryUtil.allZis = DictionaryUtil.getAllZiFromDB(db);
            }
            db.close();
        } else {
            if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                if (!PreferenceUtil.getBoolean("hasQuest", false)) {
                    PreferenceUtil.put("hasQuest", true);
                    NotifyUtil.setHomePermission(requireContext(), new DialogClickInterface() {
                        @Override
                        public void onKnow() {
                            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 112);
                        }

                        @Override
                        public void onRefused() {
                            requireActivity().runOnUiThread(new Runnable() {
                                public void run() {
                                    Toast.makeText(requireContext(), "功能无法使用，需开启存储权限", Toast.LENGTH_SHORT).show();
                                }
                            });
                        }
                    });
                } else {
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(requireContext(), "功能无法使用，需开启存储权限", Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                return;
            }
        }

        //先把光标去掉
        et_fname.clearFocus();
        //取修改过的数据
        fname1 = et_fname.getText().toString();
        birth1 = dateString.replace("时", "");
        birth1 = birth1.replace(" ", ".");

        sex1 = -1;
        if (radio_gg.isChecked()) {
            sex1 = 0;
        } else if (radio_mm.isChecked()) {
            sex1 = 1;
        }

        oDsz = 0;
        if (radio_dsz_1.isChecked()) {
            oDsz = 1;
        } else if (radio_dsz_2.isChecked()) {
            oDsz = 2;
        }

        if (TextUtils.isEmpty(fname1) ||TextUtils.isEmpty(birth1) || sex1 == -1 || oDsz == 0)
        {
            String hint = "";
            if (sex1 == -1) {
                hint = "请选择性别";
            } else if (TextUtils.isEmpty(fname1)) {
                hint = "请输入姓氏";
            } else if (TextUtils.isEmpty(birth1)) {
                hint = "请选择出生日期";
            } else if (oDsz == 0) {
                hint = "请选择单双字";
            }
            Toast.makeText(getActivity(), hint, Toast.LENGTH_SHORT).show();
            return;
        }

        if (DictionaryUtil.allZis == null || DictionaryUtil.allZis.size() == 0) {
            showErrorDialog();
            return;
        }
        if (fname1.length() == 2) {
            if (DictionaryUtil.allZis.get(fname1.substring(1)) == null) {
                showErrorDialog();
                return;
            }
        }

        if (DictionaryUtil.allZis.get(fname1.substring(0, 1)) == null) {
            showErrorDialog();
            return;
        }

        Intent intent1 = null;

        // When neither the "pro" preference nor isRealVip() holds, nothing is written to
        // preferences here and showAdOrPro takes over.
        if (PreferenceUtil.getBoolean("pro", false)) {
            intent1 = new Intent(getActivity(), NameList2Activity.class);
        } else {
            if (CommonUtil.isRealVip()) {
                intent1 = new Intent(getActivity(), NameList2Activity.class);
            } else {
                showAdOrPro();
                return;
            }
        }

        PreferenceUtil.put("fname", fname1);
        PreferenceUtil.put("birth", birth1);
        PreferenceUtil.put("getbirth", tv_date.getText().toString());
        PreferenceUtil.put("getsex", sex1);
        PreferenceUtil.put("sex", sex1);
        PreferenceUtil.put("count", oDsz);

        requireActivity().startActivityForResult(intent1, 0);


    }

    /**
     * Only type 1 shows and builds the wheels and commits a date on "complete". For any other
     * type, "complete" just dismisses the dialog.
     */
    private void showBottomDialog(int type) {
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new Dialog(getActivity(), R.style.DialogTheme);
        //填充对话框的布局
        final View contentView = View.inflate(getActivity(), R.layout.popwindow_timepicker, null);
        TextView tv_gl = contentView.findViewById(R.id.tv_gl);
        TextView tv_pop_title = contentView.findViewById(R.id.tv_pop_title);
        TextView tv_complete = contentView.findViewById(R.id.tv_complete);

        if (type == 1) {
            contentView.findViewById(R.id.ll_wv).setVisibility(View.VISIBLE);
            contentView.findViewById(R.id.ll_dsz).setVisibility(View.GONE);

            // The wheels are rebuilt on every opening from dates, which resets dateSet to today
            // rather than to the last committed choice.
            initWheelView(contentView.findViewById(R.id.wv_1), contentView.findViewById(R.id.wv_2),
                    contentView.findViewById(R.id.wv_3), contentView.findViewById(R.id.wv_4));
        }

        //事件绑定
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_complete:
                        //完成按钮

                        if (type == 1) {
                            // 根据光标选取时间
                            if (tv_date != null) {
                                // Month and day are zero-padded and the hour label is appended as
                                // is. For dateSet {2020, 3, 5, 7} and mDate[3] "7时", dateString
                                // becomes "2020.03.05 7时" and tv_date shows "2020/03/05" without
                                // the hour.
                                dateString = dateSet[0] + "." + (dateSet[1] < 10 ? ("0" + dateSet[1]) : dateSet[1]) + "." + (dateSet[2] < 10 ? ("0" + dateSet[2]) : dateSet[2]) + " " + mDate[3];
                                tv_date.setText(dateSet[0] + "/" + (dateSet[1] < 10 ? ("0" + dateSet[1]) : dateSet[1]) + "/" + (dateSet[2] < 10 ? ("0" + dateSet[2]) : dateSet[2]));

                                //去掉粗体
                                tv_date.setTypeface(null);
                                tv_date.setTextColor(getResources().getColor(R.color.name_select));
                                tv_date.setTextSize(16);
                                //让指定的文字变为粗体
                                tv_date.getPaint().setFakeBoldText(true);
                            }
                            dialog.dismiss();
                        }

                        dialog.dismiss();
                        break;
                    // tv_gl and tv_pop_title only swap colours between main_text and main_text80;
                    // the wheel contents stay the same.
                    case R.id.tv_gl:
                        tv_gl.setTextColor(getResources().getColor(R.color.main_text));
                        tv_pop_title.setTextColor(getResources().getColor(R.color.main_text80));
                        break;
                    case R.id.tv_pop_title:
                        tv_gl.setTextColor(getResources().getColor(R.color.main_text80));
                        tv_pop_title.setTextColor(getResources().getColor(R.color.main_text));

                        break;

                }
            }

        };
        tv_gl.setOnClickListener(listener);
        tv_pop_title.setOnClickListener(listener);
        tv_complete.setOnClickListener(listener);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);


        //将布局设置给Dialog
        dialog.setContentView(contentView);
        //获取当前Activity所在的窗体
        Window dialogWindow = dialog.getWindow();
        //宽度铺满屏幕
        ViewGroup.LayoutParams params = contentView.getLayoutParams();
        // getLayoutParams is non-null only after setContentView has attached contentView, so this must
        // stay after it. The sheet is the full screen width and 300 dp high.
        params.width = getResources().getDisplayMetrics().widthPixels;
        // 300 dp is converted to pixels by CommonUtil.dpToPx for the current screen density.
        params.height = CommonUtil.dpToPx(getResources(), 300);
        contentView.setLayoutParams(params);


        //设置窗口位置
        dialogWindow.setGravity(Gravity.BOTTOM);

        dialog.show();


    }

    //弹窗报错
    private void showErrorDialog() {
        // Shown when the dictionary is empty or a surname character is not in allZis. Tapping
        // R.id.iv_error_close calls a() on the layer passed to the callback.
        View view = LayoutInflater.from(this.getActivity()).inflate(R.layout.popwindow_error,  null);
        g popupLayer = g.a(getActivity());
        popupLayer.b(false);
        popupLayer.a(view);
        popupLayer.a(b.VERTICAL, c_2.CENTER, d_2.CENTER, true);
        popupLayer.a(0x66000000);
        popupLayer.a(new i_2.m_2() {

            @Override
            public Animator inAnim(View target) {
                return f_2.a(target);
            }

            @Override
            public Animator outAnim(View target) {
                return f_2.b(target);
            }
        });
        popupLayer.a(R.id.iv_error_close, new i_2.o_2() {
            @Override
            public void onClick(g popupLayer, View v) {
                popupLayer.a();
            }
        });
        popupLayer.c();
    }

    //放大选中的滚轮项文字
    public void setTextViewStyle(String selectedText, CalendarTextAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTextViews();
        int size = arrayList.size();

        Log.i("zzz", size + "," + selectedText);
        for (int i = 0; i < size; i++) {

            TextView textView = (TextView) arrayList.get(i);
            String currentText = textView.getText().toString();
            if (selectedText.equals(currentText)) {
                textView.setTextSize(MAX_TEXT_SIZE);
                Log.i("zzz", size + "," + selectedText + "," + i);
            } else {
                textView.setTextSize(MIN_TEXT_SIZE);
                Log.i("zzz", size + "," + "zzz" + "," + selectedText + "," + i);
            }
        }
    }

    /**
     * Animates v's right margin from startInt to endInt over 1600 ms. v's layout params must be
     * RelativeLayout.LayoutParams or the cast throws.
     */
    public void setSlide(final View v, int startInt, int endInt) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startInt, endInt);
        //参数addUpdateListener匿名内部类，当属性值改变的时候调用
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                //获取改变的值
                int currentValue = (int) animation.getAnimatedValue();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) v.getLayoutParams();
                layoutParams.rightMargin = currentValue;

                v.setLayoutParams(layoutParams);


            }
        });
        valueAnimator.setDuration(1600);
        valueAnimator.start();
    }

    /**
     * Sizes iv_11 as a square whose side is the larger of width + 200 and height + status bar +
     * 200. For 1080 × 2340 with an 80 px status bar, w is 1280, h is 2620, and the square is 2620
     * px.
     */
    public void setBottomImageView() {
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Stays -1 when the status_bar_height dimen does not exist, which makes h one pixel
        // smaller.
        int statusBarHeight = -1;//状态栏高度
        if (resourceId > 0) {
            //根据机型不同，会有不同的值
            statusBarHeight = getResources().getDimensionPixelSize(resourceId);
        }

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iv_11.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int w = dm.widthPixels + 200;
        int h = dm.heightPixels + statusBarHeight + 200;
        Log.e("saasda", "" + statusBarHeight);
        if (w > h) {
            params.width = w;
            params.height = w;
        } else {
            params.width = h;
            params.height = h;
        }
        iv_11.setLayoutParams(params);
        Log.e("屏幕高", "" + dm.heightPixels);

        // "changping" is true only for a display height above 2350 px; a 2340 px height stores
        // false.
        PreferenceUtil.put("screenHeight", dm.heightPixels);
        PreferenceUtil.put("changping", dm.heightPixels > 2350);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * 设置默认值
     */
    private void setDefault() {

        String fName = PreferenceUtil.getString("fname", "");
        String birth = PreferenceUtil.getString("getbirth", "");
        int sex = PreferenceUtil.getInt("getsex", -1);
        int count = PreferenceUtil.getInt("count", -1);
        if (!TextUtils.isEmpty(fName)) {
            et_fname.setText(fName);
        }
        if (!TextUtils.isEmpty(birth)) {
            // "getbirth" being present decides whether "birth" is read; a fixed literal is the
            // fallback when "birth" is missing.
            dateString =  PreferenceUtil.getString("birth","1992.08.27.07");
            tv_date.setText(birth);
            tv_date.setTextColor(getResources().getColor(R.color.name_select));
            tv_date.setTextSize(16);
            //去掉粗体
            tv_date.setTypeface(null);
            //让指定的文字变为粗体
            tv_date.getPaint().setFakeBoldText(true);
        }

        // The stored -1 default checks neither radio button, so the sex must be picked before
        // validation passes.
        if (sex == 0){
            radio_gg.setChecked(true);
            radio_gg.setSelected(true);
        }else if (sex == 1){
            radio_mm.setChecked(true);
            radio_mm.setSelected(true);
        }
        // oDsz is set here too, but both click handlers recompute it from the radio buttons before
        // using it.
        if (count == 1){
            radio_dsz_1.setChecked(true);
            mDsz = 1;
            oDsz = 1;
        }else if (count == 2){
            radio_dsz_2.setChecked(true);
            mDsz = 2;
            oDsz = 2;
        }
    }

    public void setBold() {

    }
    public void setAfter() {

    }
    /**
     * Re-runs the click handler after the permission request started by its request code, but only
     * when the fragment is attached, WRITE_EXTERNAL_STORAGE is the first permission and every
     * returned grant succeeds.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (!isAdded()) {
            return;

        }
        Log.e("afasf", "22");
        if (permissions.length == 0 || !permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ) {
            return;
        }


        // Grants {GRANTED, DENIED} return without action; {GRANTED, GRANTED} with code 111 runs
        // clickIvEx, and with code 112 runs clickIvEx2.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (grantResults.length == 2 && grantResults[1] != PackageManager.PERMISSION_GRANTED) {
                return;
            }

            if (requestCode == 111) {
                clickIvEx();
            } else if (requestCode == 112) {
                clickIvEx2();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // Cleared every time the fragment resumes, including on return from the name list
        // activity.
        isButtonClick = false;

    }

    //初始化底部滚轮
    private void initWheelView(WheelView wv_1, WheelView wv_2, WheelView wv_3, WheelView wv_4) {

        arry_year.clear();
        for (int i = 1901; i <= 2099; i++) {
            arry_year.add(i + "年");
        }
        // Year index is the year minus 1901, so 1901 is at 0 and 2099 at 198. A year outside this
        // range would index out of bounds.
        mDate[0] = arry_year.get(dates[0] - 1901);
        dateSet[0] = dates[0];
        wv1Adapter = new CalendarTextAdapter(getActivity(), arry_year, dates[0] - 1901, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wv_1.setVisibleItems(5);
        wv_1.setViewAdapter(wv1Adapter);

        arry_month.clear();
        for (int i = 1; i <= 12; i++) {
            arry_month.add(i + "月");
        }
        mDate[1] = arry_month.get(dates[1] - 1);
        dateSet[1] = dates[1];
        wv2Adapter = new CalendarTextAdapter(getActivity(), arry_month, dates[1] - 1, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wv_2.setVisibleItems(5);
        wv_2.setViewAdapter(wv2Adapter);

        // April, June, September and November get 30 days; February gets 29 or 28 depending on
        // CommonUtil.isRunNian; every other month gets 31.
        int max = 31;
        if (dates[1] == 4 || dates[1] == 6 || dates[1] == 9 || dates[1] == 11) {
            max = 30;
        } else if (dates[1] == 2) {
            if (CommonUtil.isRunNian(dates[0])) {
                max = 29;
            } else {
                max = 28;
            }
        }
        arry_day.clear();
        for (int i = 1; i <= max; i++) {
            arry_day.add(i + "日");
        }
        mDate[2] = arry_day.get(dates[2] - 1);
        dateSet[2] = dates[2];
        wv3Adapter = new CalendarTextAdapter(getActivity(), arry_day, dates[2] - 1, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wv_3.setVisibleItems(5);
        wv_3.setViewAdapter(wv3Adapter);

        arry_time.clear();
        for (int i = 0; i <= 23; i++) {
            arry_time.add(i + "时");
        }
        // The hour list starts at "0时", so the hour value is its own index.
        mDate[3] = arry_time.get(dates[3]);
        dateSet[3] = dates[3];
        wv4Adapter = new CalendarTextAdapter(getActivity(), arry_time, dates[3], MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wv_4.setVisibleItems(5);
        wv_4.setViewAdapter(wv4Adapter);

        initListener(wv_1,wv_2,wv_3,wv_4);


        wv_1.setCurrentItem(dates[0] - 1901);
        wv_2.setCurrentItem(dates[1] - 1);
        wv_3.setCurrentItem(dates[2] - 1);
        wv_4.setCurrentItem(dates[3]);

        setBold();


    }

    /**
     * Each wheel updates its slot in mDate and dateSet both while changing and when scrolling
     * finishes. Only the year and month wheels rebuild the day wheel.
     */
    private void initListener(final WheelView wv1,final WheelView wv2,final WheelView wv3,final WheelView wv4) {
        wv1.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) wv1Adapter.getItemText(wheel.getCurrentItem());

                mDate[0] = currentText;
                dateSet[0] = Integer.parseInt(mDate[0].replace("年", ""));

                // Only February's length depends on the year, so other months keep their day list
                // when the year changes.
                if ("2月".equals(mDate[1])) {
                    final int day = CommonUtil.isRunNian(dateSet[0]) ? 29 : 28;

                    arry_day.clear();
                    for (int i = 1; i <= day; i++) {
                        arry_day.add(i + "日");
                    }
                    // The kept day is clamped to the month; the dates field is not changed. For example,
                    // day 29 in a non-leap February becomes 28.
                    int clampedDay = dateSet[2] <= day ? dateSet[2] : day;
                    mDate[2] = clampedDay + "日";
                    dateSet[2] = clampedDay;
                    // The new adapter wraps the same arry_day list that was just refilled,
                    // positioned on the clamped day.
                    wv3Adapter = new CalendarTextAdapter(getActivity(), arry_day, clampedDay - 1, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
                    wv3.setVisibleItems(5);
                    wv3.setViewAdapter(wv3Adapter);
                    wv3.setCurrentItem(clampedDay - 1);
                }

                setTextViewStyle(currentText, wv1Adapter);
                setBold();

            }
        });
        wv1.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) wv1Adapter.getItemText(wheel.getCurrentItem());

                setTextViewStyle(currentText, wv1Adapter);

                mDate[0] = currentText;
                dateSet[0] = Integer.parseInt(mDate[0].replace("年", ""));

            }
        });

        wv2.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) wv2Adapter.getItemText(wheel.getCurrentItem());

                mDate[1] = currentText;

                dateSet[1] = Integer.parseInt(mDate[1].replace("月", ""));
                // Recomputes the month length from the new month and the selected year. For
                // example, with day 31 selected, switching to month 4 gives max 30 and moves the
                // day wheel to 30.
                int max =31;
                arry_day.clear();
                if (dateSet[1] == 4 || dateSet[1] == 6 || dateSet[1] == 9 || dateSet[1] == 11) {
                    max = 30;
                } else if (dateSet[1] == 2) {
                    if (CommonUtil.isRunNian(dateSet[0])) {
                        max = 29;
                    } else {
                        max = 28;
                    }
                }

                arry_day.clear();
                for (int i = 1; i <= max; i++) {
                    arry_day.add(i + "日");
                }
                int clampedDay = dateSet[2] <= max ? dateSet[2] : max;
                mDate[2] = clampedDay + "日";
                dateSet[2] = clampedDay;
                wv3Adapter = new CalendarTextAdapter(getActivity(), arry_day, clampedDay - 1, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
                wv3.setVisibleItems(5);
                wv3.setViewAdapter(wv3Adapter);
                wv3.setCurrentItem(clampedDay - 1);

                setTextViewStyle(currentText, wv2Adapter);
                setBold();

            }
        });
        wv2.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) wv2Adapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, wv2Adapter);

                mDate[1] = currentText;
                dateSet[1] = Integer.parseInt(mDate[1].replace("月", ""));

            }
        });

        // The day wheel changes only its own slot; the year, month and hour stay as they are.
        wv3.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) wv3Adapter.getItemText(wheel.getCurrentItem());
                mDate[2] = currentText;
                dateSet[2] = Integer.parseInt(mDate[2].replace("日", ""));
                setTextViewStyle(currentText, wv3Adapter);
                setBold();

            }
        });

        wv3.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) wv3Adapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, wv3Adapter);

                mDate[2] = currentText;
                dateSet[2] = Integer.parseInt(mDate[2].replace("日", ""));

            }
        });

        // The hour wheel's number is parsed from labels like "7时"; mDate[3] keeps the label for
        // dateString.
        wv4.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) wv4Adapter.getItemText(wheel.getCurrentItem());
                mDate[3] = currentText;
                dateSet[3] = Integer.parseInt(mDate[3].replace("时", ""));
                setTextViewStyle(currentText, wv4Adapter);
                setBold();

            }
        });

        wv4.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) wv4Adapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, wv4Adapter);

                mDate[3] = currentText;
                dateSet[3] = Integer.parseInt(mDate[3].replace("时", ""));

            }
        });

    }

    /**
     * Wheel adapter over a list of labels using R.layout.item_birth_year. The item count is read
     * from the list on each call, so changes to the list show up in the count.
     */
    public class CalendarTextAdapter extends AbstractWheelTextAdapter {
        public ArrayList<String> list;

        public CalendarTextAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.item_birth_year, R.id.temp_value, currentItem, maxsize, minsize);
            this.list = list;
        }

        public void setList(ArrayList<String> list) {
            this.list = list;
        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        public CharSequence getItemText(int index) {
            // Appending "" turns each label into a new String for the wheel's CharSequence.
            return list.get(index) + "";
        }
    }

    /**
     * Saves the inputs kept by the last clickIvEx2 call and opens NameList2Activity without
     * checking "pro" or isRealVip() again. Before any clickIvEx2 validation, fname1 and birth1 are
     * null and sex1 is 0.
     */
    public void startGetDaji() {


        // Calls a() on adAnyLayer first when it exists and b() is true.
        if (adAnyLayer != null && adAnyLayer.b()) {

            adAnyLayer.a();
        }

        Intent intent = new Intent(getActivity(), NameList2Activity.class);

        PreferenceUtil.put("fname", fname1);
        PreferenceUtil.put("birth", birth1);
        // Uses tv_date's current text, which may differ from birth1 if the date was changed after
        // clickIvEx2 ran.
        PreferenceUtil.put("getbirth", tv_date.getText().toString());
        PreferenceUtil.put("getsex", sex1);
        PreferenceUtil.put("sex", sex1);
        PreferenceUtil.put("count", oDsz);

        requireActivity().startActivityForResult(intent, 0);


    }


    /**
     * Builds a layer from R.layout.dialog_get_dj. The R.id.syt_score action calls a() on the layer
     * and then showBuyDialog(0); the R.id.syt_feedback action calls showRewardAd(0). Both cast the
     * host to MainActivity, so the host activity must be a MainActivity.
     */
    private void showAdOrPro() {
        //弹窗已显示则不再弹出
        if (adAnyLayer != null && adAnyLayer.b()) {
            return;
        }



        adAnyLayer = g.a(requireActivity());

        int ad_view = R.layout.dialog_get_dj;//设置弹窗的布局

        adAnyLayer.b(ad_view);

        adAnyLayer.a(b.VERTICAL, c_2.CENTER, d_2.CENTER, true);

        // set background color for alpha 设置背景的透明度
        adAnyLayer.a(getResources().getColor(R.color.bg_dialog2));
        adAnyLayer.a(16.0F);
        adAnyLayer.a(new i_2.m_2() {//弹窗弹出的动画

            @Override
            public Animator inAnim(View target) {
                return f_2.e(target);

            }

            @Override
            public Animator outAnim(View target) {
                return f_2.f(target);
            }
        });
        adAnyLayer.a(R.id.iv_score_close,new int[0]);
        // Binds InnerTouchRewardBuy to the layer for its press animations and VIP visibility.
        adAnyLayer.a(new InnerTouchRewardBuy());
        adAnyLayer.a(R.id.syt_score, new i_2.o_2() {
            @Override
            public void onClick(g popupLayer, View v) {

                popupLayer.a();
                ((MainActivity)requireActivity()).showBuyDialog(0);
            }
        });
        adAnyLayer.a(R.id.syt_feedback, new i_2.o_2() {
            @Override
            public void onClick(g popupLayer, View v) {
                ((MainActivity)requireActivity()).showRewardAd(0);

            }
        });

        adAnyLayer.c();
    }

    /**
     * Looks up syt_score and syt_feedback through c(), which must return a TextView and a
     * ConstraintLayout for the casts to succeed. It hides syt_feedback when CommonUtil.isVip() is
     * true and adds the same 0.9 press scale used by the main buttons.
     */
    private class InnerTouchRewardBuy implements i_2.n_2 {

        private TextView syt_score;
        private ConstraintLayout syt_feedback;

        @Override
        public void bind(g popupLayer) {
                syt_score = (TextView) popupLayer.c(R.id.syt_score);
                syt_feedback = (ConstraintLayout) popupLayer.c(R.id.syt_feedback);

            if (CommonUtil.isVip()){
                syt_feedback.setVisibility(View.GONE);
            }

            syt_score.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                syt_score.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                            }
                        });

                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                syt_score.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                            }
                        });
                    }
                    // Returning false keeps the touch going, so the click callbacks bound in
                    // showAdOrPro still run.
                    return false;
                }
            });

            syt_feedback.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_DOWN) {

                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                syt_feedback.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50).start();
                            }
                        });

                    }

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        requireActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                syt_feedback.animate().scaleX(1f).scaleY(1f).setDuration(50).start();
                            }
                        });
                    }
                    return false;
                }
            });

        }

    }
}
