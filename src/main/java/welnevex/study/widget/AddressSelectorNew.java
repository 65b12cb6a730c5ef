/*
 * Presents a province/city/district picker dialog backed by a bundled area.json asset. The
 * constructor reads and parses the asset at once, then turns the AreaBean tree into three parallel
 * name lists that the picker library expects. The picker is built on the first show and reused
 * after that. When the user confirms, the chosen indices are mapped back into the AreaBean tree to
 * get names and ids for the OnAction callback. displayContent decides whether one, two or three
 * levels are shown and reported.
 */
package welnevex.study.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Being a click listener lets the instance be attached straight to a view so a tap opens the
 * picker.
 */
public class AddressSelectorNew implements View.OnClickListener {


    public static final int PROVIENCE_CITY_AREA = 1;

    public static final int PROVIENCE_CITY = 2;

    public static final int PROVIENCE = 3;

    private Activity activity;

    /**
     * One of the three mode constants, fixed at construction; it controls both the wheels shown
     * and the fields filled in the callback.
     */
    private int displayContent;

    private Context context;

    private OnAction onAction;

    private OptionsPickerView pvOptions = null;

    /**
     * options2Items.get(i) holds the city names of province i, and options3Items.get(i).get(c)
     * holds the district names of city c in that province. For example, a first province with two
     * cities of 3 and 4 districts gives options2Items.get(0) two names and options3Items.get(0)
     * lists of sizes 3 and 4.
     */
    private List<String> options1Items = new ArrayList<>();
    private List<List<String>> options2Items = new ArrayList<>();
    private List<List<List<String>>> options3Items = new ArrayList<>();

    private List<AreaBean> areaBeanList;


    public AddressSelectorNew(Activity activity, Context context, int displayContent, OnAction onAction) {
        this.context = context;
        this.activity = activity;
        this.onAction = onAction;
        this.displayContent = displayContent;
        // Parsing runs on the calling thread during construction, so the lists are ready before
        // any show.
        initJsonData();
    }


    @Override
    public void onClick(View v) {
        show();
    }


    public void show() {
        // The keyboard is hidden first so it does not cover the dialog.
        KeyboardUtils.hideSoftInput(activity);
        showPickerView();
    }


    private void showPickerView() {// 弹出选择器
        // The dialog and its data are set only once, so later changes to the lists or mode do not
        // reach an already built picker.
        if (pvOptions == null) {
            pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (areaBeanList == null) {
                        return;
                    }
                    String tx1 = "";
                    String tx2 = "";
                    String tx3 = "";
                    String tx1Id = "";
                    String tx2Id = "";
                    String tx3Id = "";
                    // The picker indices follow the same order as areaBeanList because the name
                    // lists were built from it, so they can index the tree directly. Levels beyond
                    // the mode stay as empty strings.
                    switch (displayContent) {
                        case PROVIENCE_CITY_AREA:
                            tx1 = areaBeanList.get(options1).getText();
                            tx2 = areaBeanList.get(options1).getNext().get(option2).getText();
                            tx3 = areaBeanList.get(options1).getNext().get(option2).getNext().get(options3).getText();
                            tx1Id = areaBeanList.get(options1).getId();
                            tx2Id = areaBeanList.get(options1).getNext().get(option2).getId();
                            tx3Id = areaBeanList.get(options1).getNext().get(option2).getNext().get(options3).getId();
                            break;
                        case PROVIENCE_CITY:
                            tx1 = areaBeanList.get(options1).getText();
                            tx2 = areaBeanList.get(options1).getNext().get(option2).getText();
                            tx1Id = areaBeanList.get(options1).getId();
                            tx2Id = areaBeanList.get(options1).getNext().get(option2).getId();
                            break;
                        case PROVIENCE:
                            tx1 = areaBeanList.get(options1).getText();
                            tx1Id = areaBeanList.get(options1).getId();
                            break;
                        default:
                    }
                    // Called for every mode, including an unknown one, where all six values are
                    // empty.
                    onAction.getProvinceCityArea(tx1, tx2, tx3, tx1Id, tx2Id, tx3Id);
                }
            })
                    .setTitleText("所在地区选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();
            switch (displayContent) {
                case PROVIENCE_CITY_AREA:
                    pvOptions.setPicker(options1Items, options2Items, options3Items);
                    break;
                case PROVIENCE_CITY:
                    pvOptions.setPicker(options1Items, options2Items);
                    break;
                case PROVIENCE:
                    pvOptions.setPicker(options1Items);
                    break;
                // With an unknown mode, no data is given to the picker before it is shown.
                default:
            }
            pvOptions.show();
        } else {
            pvOptions.show();
        }
    }


    private void initJsonData() {
        GetJsonDataUtil jsonDataUtil = new GetJsonDataUtil();
        String JsonData = jsonDataUtil.getJson(context, "area.json");//获取assets目录下的json文件数据
        Type listType = new TypeToken<List<AreaBean>>() {
        }.getType();
        Gson gson = new Gson();
        areaBeanList = gson.fromJson(JsonData, listType);


        // The tree is walked three levels deep and every city and district list is added even when
        // empty, which keeps the indices of the three lists aligned.
        for (int i = 0; i < areaBeanList.size(); i++) {//遍历省份
            List<String> cityList = new ArrayList<>();//该省的城市列表（第二级）
            List<List<String>> areaList_City = new ArrayList<>();//该省城市的所有地区列表

            for (int c = 0; c < areaBeanList.get(i).getNext().size(); c++) {//遍历该省份的所有城市
                List<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                cityList.add(areaBeanList.get(i).getNext().get(c).getText());

                for (int d = 0; d < areaBeanList.get(i).getNext().get(c).getNext().size(); d++) {//遍历该城市对应的所有区
                    city_AreaList.add(areaBeanList.get(i).getNext().get(c).getNext().get(d).getText());
                }
                areaList_City.add(city_AreaList);
            }
            // The province name is added after its city lists are complete, together with them, so
            // all three lists grow by one entry per province.
            options1Items.add(areaBeanList.get(i).getText());
            options2Items.add(cityList);
            options3Items.add(areaList_City);
        }
    }


    public static class GetJsonDataUtil {
        public String getJson(Context context, String fileName) {
            StringBuilder stringBuilder = new StringBuilder();
            AssetManager assetManager = context.getAssets();
            // The file is decoded with the platform default charset.
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // Lines are joined with no separator, which is harmless for JSON but drops
                    // line breaks.
                    stringBuilder.append(line);
                }
            } catch (IOException e) {
                // On a read failure the error is printed and whatever text was read so far,
                // possibly empty, is returned.
                e.printStackTrace();
            }
            return stringBuilder.toString();
        }
    }


    public interface OnAction {
        /**
         * The id arguments line up with the names: id1 goes with province, id2 with city and id3
         * with area.
         */
        void getProvinceCityArea(String province, String city, String area, String id1, String id2, String id3);
    }

}
