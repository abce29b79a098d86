/*
 * Supplies fixed lists of image address strings, one list per public static method, each built by
 * appending literal URLs in source order to a new ArrayList and returning it. The methods share no
 * fields or state and never call one another, so they can be called in any order, any number of
 * times, and from several threads at once. Nothing here fetches, parses or checks the strings;
 * they are handed back exactly as written, and loading or display happens wherever the caller
 * sends them. Because every call allocates a fresh list, a caller may sort, shuffle or trim its
 * copy without changing what the next call returns.
 */
package elf.wallpaper.animation.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and no fields, so an instance adds nothing over the static calls; the
 * implicit public constructor still exists. The eleven lists differ in length, from 21 entries in
 * getData10 up to 46 in getData, and in their mix of hosts and query-string shapes, so a caller
 * that switches between methods must not assume equal sizes, equal index ranges or one common URL
 * layout.
 */
public class IconModel {
    /**
     * Returns 46 strings: a first group of 36, then a second group of 10. The last 8 of the second
     * group repeat, in the same order, the 8 strings at indices 4 through 11, so the list holds
     * only 38 distinct values. ArrayList keeps the repeats, size() reports 46, and indexOf on a
     * repeated value finds the earlier copy.
     */
    public static List<String> getData() {
        // The no-argument ArrayList starts with no backing array, allocates room for 10 on the
        // first add, then grows by half each time it fills: 10, 15, 22, 33, 49. With 46 adds this
        // list is resized four times after the first allocation; capacity never affects element
        // order or size().
        List<String> hotList = new ArrayList<>();
        // Indices 0 to 3 carry a parameter list and a question-mark query after the path, unlike
        // the plain-path entries from index 4 to 45, so these four strings do not end in a file
        // extension and must be passed on whole, query included.
        hotList.add("https://img1.baidu.com/it/u=4142762901,3687492238&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=838");
        hotList.add("https://img2.baidu.com/it/u=1163957161,2174897965&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=715");
        hotList.add("https://img1.baidu.com/it/u=3910766263,398369952&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=750");
        hotList.add("https://img1.baidu.com/it/u=1025382198,685028724&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1109");
        // Index 4 starts a run of eight consecutive entries, ending at index 11, that is appended
        // again at indices 38 to 45; editing one copy without the other makes the two runs stop
        // matching.
        hotList.add("https://cdn.pixabay.com/photo/2024/01/13/00/46/raccoon-8504925_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/12/10/19/08/judgment-8442199_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/06/19/05/53/temple-8073501_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/10/30/07/30/lake-8352059_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/10/17/03/23/child-8320341_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/12/07/11/04/girl-8435329_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/12/15/15/52/bird-8450958_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/10/23/07/43/winter-8335532_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/09/05/03/04/alpaca-8234110_1280.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2024/02/15/16/57/cat-8575768_1280.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/02/21/11/34/ai-generated-8587505_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/01/16/16/45/ai-generated-8512588_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/11/09/09/05/unicorn-8376844_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2016/03/27/19/29/birds-1283854_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2024/01/20/12/12/ai-generated-8520972_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/01/20/07/51/ai-generated-8520530_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/06/05/17/19/shopping-8042865_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2022/12/01/04/40/backpacker-7628303_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2024/01/17/10/29/snowman-8514136_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/12/01/18/05/fish-8424257_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/02/13/19/02/poster-8571685_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2024/01/04/09/34/sick-8486959_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/02/25/13/30/coffee-8595772_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2024/02/06/18/27/arabiccontest-8557664_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/10/06/06/54/fantasy-8297567_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/02/21/08/44/woman-8587090_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2020/01/20/05/51/bird-4779560_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/03/12/16/37/nettle-7847307_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/11/27/21/15/birds-8416209_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/12/18/14/30/winter-8456170_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/12/09/10/09/woman-8439000_640.png");
        // Index 35 closes the first group; the gap in the source below has no effect on the list,
        // which simply continues at index 36.
        hotList.add("https://cdn.pixabay.com/photo/2023/12/14/16/39/robot-8449206_640.jpg");

        // Indices 36 and 37 are the only entries of the second group that do not already appear
        // earlier in this list.
        hotList.add("https://cdn.pixabay.com/photo/2023/09/27/21/02/nature-8280318_1280.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/11/07/10/08/dog-8371778_640.png");
        // From here to the end, each add repeats an earlier entry: index 38 equals index 4, index
        // 39 equals index 5, and so on through index 45 equals index 11. Copying the result into a
        // LinkedHashSet would leave 38 elements in first-seen order.
        hotList.add("https://cdn.pixabay.com/photo/2024/01/13/00/46/raccoon-8504925_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/12/10/19/08/judgment-8442199_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/06/19/05/53/temple-8073501_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/10/30/07/30/lake-8352059_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/10/17/03/23/child-8320341_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/12/07/11/04/girl-8435329_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/12/15/15/52/bird-8450958_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/10/23/07/43/winter-8335532_640.png");
        // Returns the local list itself; no reference is kept in this class, so the caller owns it
        // and changes made to it are not seen by later calls.
        return hotList;
    }

    /**
     * Builds 28 strings, all distinct, valid indices 0 to 27. Index 0 is a plain path with no
     * query string, while indices 1 to 27 use one parameterised form with a question-mark query,
     * which is part of each literal and must be kept for the address to stay the same.
     */
    public static List<String> getData1() {
        // Only the ArrayList and its backing array are new on each call; the string literals are
        // interned constants, so the same String objects appear in every list this method returns,
        // and in any other list holding an identical literal, such as the repeated entries of
        // getData.
        List<String> hotList = new ArrayList<>();
        hotList.add("https://p1.itc.cn/q_70/images03/20231114/7a0097c957a848d3b3d1d8119dc2bdfc.jpeg");
        hotList.add("https://img1.baidu.com/it/u=2266318200,3763968716&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1083");
        hotList.add("https://img2.baidu.com/it/u=2574973827,3192666257&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1084");
        hotList.add("https://img1.baidu.com/it/u=2646006539,3063108345&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1422");
        hotList.add("https://img1.baidu.com/it/u=1342088564,4048122960&fm=253&fmt=auto&app=138&f=JPEG?w=231&h=500");
        hotList.add("https://img1.baidu.com/it/u=1305250209,1648836677&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1084");
        hotList.add("https://img1.baidu.com/it/u=2640908224,3469383066&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        hotList.add("https://img1.baidu.com/it/u=242287416,3105867739&fm=253&fmt=auto&app=138&f=JPEG?w=350&h=690");
        hotList.add("https://img2.baidu.com/it/u=3843956880,890501375&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img1.baidu.com/it/u=842613598,2712412832&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        hotList.add("https://img1.baidu.com/it/u=2792000212,1261933300&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1083");
        hotList.add("https://img0.baidu.com/it/u=193397490,4123329073&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1081");
        hotList.add("https://img1.baidu.com/it/u=1362629815,2160741245&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img0.baidu.com/it/u=203621016,435639515&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1083");
        hotList.add("https://img0.baidu.com/it/u=2328416936,1967624720&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img0.baidu.com/it/u=3788271105,981745513&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=711");
        hotList.add("https://img1.baidu.com/it/u=1727621029,1493789969&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        hotList.add("https://img1.baidu.com/it/u=2472377092,1250376474&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=948");
        hotList.add("https://img0.baidu.com/it/u=2121903122,3056863664&fm=253&fmt=auto&app=138&f=JPEG?w=282&h=500");
        // This entry has no app or f parameter before the question mark, unlike its neighbours, so
        // code that splits these strings on a fixed parameter pattern must not expect every entry
        // to carry the same fields.
        hotList.add("https://img1.baidu.com/it/u=3760266043,3695172196&fm=253&fmt=auto?w=690&h=1492");
        hotList.add("https://img2.baidu.com/it/u=961645635,4281479422&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=666");
        hotList.add("https://img2.baidu.com/it/u=858548583,1202895760&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=564");
        hotList.add("https://img2.baidu.com/it/u=1560901136,2628183486&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500");
        hotList.add("https://img2.baidu.com/it/u=3121022181,140037983&fm=253&fmt=auto&app=138&f=JPEG?w=889&h=500");
        hotList.add("https://img0.baidu.com/it/u=1288704269,1702478728&fm=253&fmt=auto&app=138&f=JPEG?w=480&h=852");
        hotList.add("https://img2.baidu.com/it/u=401702783,3126570387&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img2.baidu.com/it/u=1180787059,1362125102&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=667");
        hotList.add("https://img0.baidu.com/it/u=1117979977,2758490604&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1422");
        // The list ends with 28 elements; with growth 10, 15, 22, 33 the backing array has five
        // spare slots, which size() does not count.
        return hotList;
    }

    /**
     * Builds 27 distinct strings, each a plain path ending in .jpg or .png with no query string,
     * so unlike getData1 nothing follows the file name. Insertion order is the only ordering;
     * nothing here sorts or shuffles.
     */
    public static List<String> getData2() {
        List<String> hotList = new ArrayList<>();
        hotList.add("https://cdn.pixabay.com/photo/2023/04/10/08/02/girl-7913052_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/01/22/01/44/heart-7735451_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/02/13/05/58/doodle-7786568_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/04/04/06/53/doodle-7898618_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2022/08/12/17/08/food-7382109_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2021/12/14/06/56/whale-6869763_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2019/08/09/15/10/flowers-4395240_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2021/10/21/14/03/cats-6729197_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2021/01/29/08/09/doodles-5960094_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2021/01/22/09/01/unicorn-5939500_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2020/11/02/13/15/reindeer-5706627_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2020/10/14/16/14/space-5654794_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2020/03/29/15/35/coronavirus-4981176_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2019/11/25/23/25/wallpaper-4653183_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2019/11/30/16/34/comic-4663596_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2019/05/05/21/42/doodle-4181783_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2017/12/28/12/31/sketch-3045125_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2019/06/13/13/06/monster-4271569_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2020/10/14/15/56/doodles-5654738_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/03/16/08/07/arabian-8636538_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2018/02/19/20/28/fox-3166166_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2018/04/07/21/06/cat-3299628_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2017/12/29/14/14/set-3047723_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2021/05/31/12/35/lines-6298723_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2020/10/08/04/34/animals-5636908_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2017/12/28/12/31/desktop-3045123_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2018/03/31/02/24/bear-3277204_640.png");
        // size() is 27, so the last valid index is 26 and get(27) throws
        // IndexOutOfBoundsException.
        return hotList;
    }

    /**
     * Builds 33 strings with 32 distinct values, since index 18 repeats index 3 exactly. Nine
     * entries, index 14 and indices 25 to 32, use the http scheme instead of https and also lack
     * the fmt parameter that the rest carry, so any caller logic keyed on scheme or on that
     * parameter treats them differently.
     */
    public static List<String> getData3() {
        // At 33 adds the backing array reaches capacity 33 exactly, through 10, 15, 22 and 33, so
        // this list is returned full and the next add by a caller grows it to 49.
        List<String> hotList = new ArrayList<>();
        hotList.add("https://img2.baidu.com/it/u=1869845335,3924774611&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1730");
        hotList.add("https://img2.baidu.com/it/u=3066554466,3771195412&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img2.baidu.com/it/u=1701048650,2588495542&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1422");
        hotList.add("https://img0.baidu.com/it/u=3801200208,1416762102&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1422");
        hotList.add("https://img0.baidu.com/it/u=2596426610,3455849111&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        hotList.add("https://img0.baidu.com/it/u=4006640950,3816217751&fm=253&fmt=auto&app=138&f=JPEG?w=676&h=1350");
        hotList.add("https://img0.baidu.com/it/u=350013491,1954270422&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        hotList.add("https://img1.baidu.com/it/u=4188372367,3886908465&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1058");
        hotList.add("https://img1.baidu.com/it/u=1828750426,879434326&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1190");
        hotList.add("https://img0.baidu.com/it/u=2020029755,3294419741&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1067");
        hotList.add("https://img1.baidu.com/it/u=1200494414,769163063&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1734");
        hotList.add("https://img2.baidu.com/it/u=1894969155,2783740965&fm=253&fmt=auto&app=138&f=JPEG?w=281&h=500");
        hotList.add("https://img0.baidu.com/it/u=2013872457,2019915501&fm=253&fmt=auto&app=138&f=JPEG?w=231&h=499");
        hotList.add("https://img0.baidu.com/it/u=1515031321,1346304168&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        // Index 14 is the first http entry here; the string is returned with its scheme as
        // written, with no rewriting to https.
        hotList.add("http://img0.baidu.com/it/u=2394441434,4133355499&fm=253&app=138&f=JPEG?w=800&h=1343");
        hotList.add("https://img0.baidu.com/it/u=192272045,1064586218&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        // The f parameter reads JPG here where neighbours read JPEG; the literal is kept as is,
        // because any change to it is a change of address.
        hotList.add("https://img0.baidu.com/it/u=989385715,1118282515&fm=253&fmt=auto&app=138&f=JPG?w=231&h=500");
        hotList.add("https://img2.baidu.com/it/u=61658531,959310872&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1730");
        // Index 18 is character for character the same string as index 3, so indexOf for this
        // value returns 3 while lastIndexOf returns 18.
        hotList.add("https://img0.baidu.com/it/u=3801200208,1416762102&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1422");
        hotList.add("https://img2.baidu.com/it/u=3098812625,4260583138&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1083");
        hotList.add("https://img2.baidu.com/it/u=3884262805,2469453702&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img0.baidu.com/it/u=2699193962,2990048940&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img2.baidu.com/it/u=1104278985,1732844356&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        hotList.add("https://img2.baidu.com/it/u=2254179256,2235475244&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img2.baidu.com/it/u=2325625782,3502879058&fm=253&fmt=auto&app=138&f=JPEG?w=354&h=500");
        // Indices 25 through 32 form a block of eight http entries with the same parameter layout
        // as index 14, and the list ends with this block.
        hotList.add("http://img1.baidu.com/it/u=250890239,4116457421&fm=253&app=138&f=JPEG?w=800&h=1428");
        hotList.add("http://img1.baidu.com/it/u=3458572888,426806194&fm=253&app=138&f=JPEG?w=800&h=1732");
        hotList.add("http://img1.baidu.com/it/u=603196874,2607628688&fm=253&app=138&f=JPEG?w=800&h=1729");
        hotList.add("http://img0.baidu.com/it/u=1829674687,2535039723&fm=253&app=138&f=JPEG?w=800&h=1562");
        hotList.add("http://img2.baidu.com/it/u=2526081135,3041808453&fm=253&app=138&f=JPEG?w=800&h=1730");
        hotList.add("http://img2.baidu.com/it/u=1067139370,1158615399&fm=253&app=138&f=JPEG?w=800&h=1422");
        hotList.add("http://img1.baidu.com/it/u=1699797520,1037613913&fm=253&app=138&f=JPEG?w=800&h=1732");
        hotList.add("http://img2.baidu.com/it/u=4169739849,2820177718&fm=253&app=138&f=JPEG?w=800&h=1422");
        return hotList;
    }

    /**
     * Builds 30 distinct strings in one parameterised path-and-query form, valid indices 0 to 29.
     * Index 4 is the same string as index 1 of getData9, so the two methods share one address even
     * though their lists are built separately and returned as separate objects.
     */
    public static List<String> getData4() {
        List<String> hotList = new ArrayList<>();
        hotList.add("https://img2.baidu.com/it/u=3021393713,1048586596&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=889");
        hotList.add("https://img2.baidu.com/it/u=2331384360,2419443776&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=746");
        hotList.add("https://img1.baidu.com/it/u=818539035,174957978&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1037");
        hotList.add("https://img2.baidu.com/it/u=2051704307,2760050495&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=892");
        // Index 4, repeated verbatim as index 1 in getData9; editing the literal in only one of
        // the two methods makes them diverge.
        hotList.add("https://img2.baidu.com/it/u=1845883925,2323867928&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=756");
        hotList.add("https://img0.baidu.com/it/u=1371598956,586997621&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=750");
        hotList.add("https://img0.baidu.com/it/u=2688257679,4108251302&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1062");
        hotList.add("https://img2.baidu.com/it/u=3494661540,88193208&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=750");
        hotList.add("https://img1.baidu.com/it/u=3978059360,3451370842&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=892");
        hotList.add("https://img1.baidu.com/it/u=2223575861,1869422778&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=666");
        hotList.add("https://img0.baidu.com/it/u=1296815976,4188411557&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=702");
        hotList.add("https://img0.baidu.com/it/u=3522699081,2937268166&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=892");
        hotList.add("https://img1.baidu.com/it/u=3025474017,1208522043&fm=253&fmt=auto&app=120&f=JPEG?w=893&h=500");
        hotList.add("https://img0.baidu.com/it/u=3838395795,1463893954&fm=253&fmt=auto&app=120&f=JPEG?w=893&h=500");
        hotList.add("https://img0.baidu.com/it/u=3417804290,2526589666&fm=253&fmt=auto&app=120&f=JPEG?w=894&h=500");
        hotList.add("https://img1.baidu.com/it/u=1339642633,2508012713&fm=253&fmt=auto&app=138&f=JPEG?w=475&h=1027");
        hotList.add("https://img2.baidu.com/it/u=4190326750,2079104591&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img1.baidu.com/it/u=3349214081,1549133931&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1083");
        hotList.add("https://img1.baidu.com/it/u=2369380579,2021277909&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1125");
        hotList.add("https://img0.baidu.com/it/u=3450467490,1314260141&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        hotList.add("https://img2.baidu.com/it/u=3614317966,1279357558&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=888");
        hotList.add("https://img2.baidu.com/it/u=2434478866,309835684&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1111");
        hotList.add("https://img2.baidu.com/it/u=3384240870,1606300991&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img2.baidu.com/it/u=3056196689,2203647771&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img0.baidu.com/it/u=1791614171,2454931425&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1731");
        hotList.add("https://img1.baidu.com/it/u=1148224515,787816886&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1081");
        hotList.add("https://img1.baidu.com/it/u=2964042728,4036983896&fm=253&fmt=auto&app=138&f=JPEG?w=440&h=780");
        hotList.add("https://img2.baidu.com/it/u=1086179769,518438210&fm=253&fmt=auto&app=138&f=JPEG?w=400&h=711");
        hotList.add("https://img2.baidu.com/it/u=1568874667,2487006653&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img0.baidu.com/it/u=787006297,3087803001&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1081");
        return hotList;
    }


    /**
     * Builds 30 strings with 29 distinct values, because index 8 repeats index 0. Every entry is a
     * plain path ending in .jpg or .png without a query string.
     */
    public static List<String> getData5() {
        List<String> hotList = new ArrayList<>();
        hotList.add("https://cdn.pixabay.com/photo/2023/08/09/15/09/dog-8179668_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/12/28/14/09/cat-8474233_1280.png");
        hotList.add("https://cdn.pixabay.com/photo/2015/06/02/12/59/book-794978_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/08/12/13/59/cat-8185712_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2016/10/10/14/13/dog-1728494_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2022/04/10/09/02/cats-7122943_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2018/01/11/23/16/woman-3077180_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2022/05/16/11/01/pugs-7200102_640.png");
        // Index 8, identical to index 0: a uniform random pick over this list lands on that
        // address with chance 2 in 30, against 1 in 30 for any other single entry.
        hotList.add("https://cdn.pixabay.com/photo/2023/08/09/15/09/dog-8179668_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2021/09/10/20/02/cats-6614088_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2016/07/21/14/18/dog-1532627_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2022/06/27/14/38/cat-7287671_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/08/02/14/25/dog-8165447_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/09/30/09/12/dachshund-8285220_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/12/02/11/21/winter-8425500_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/03/05/18/40/cat-7832036_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/05/28/18/46/dog-8024345_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2016/03/17/06/49/renovation-1262389_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2016/11/09/23/16/music-1813100_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2021/03/31/03/12/cat-6138366_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2019/09/14/09/44/cat-4475583_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2012/05/07/13/41/dog-48490_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2021/01/29/08/08/dog-5960092_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2017/07/22/08/49/cat-2528119_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2016/07/25/03/39/animal-1539827_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2019/03/01/18/32/night-4028339_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2018/05/26/18/06/dog-3431913_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2022/12/03/15/14/christmas-7632906_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2019/07/03/13/43/dog-4314604_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2023/05/01/06/45/dog-7962251_640.png");
        // Returns 30 elements, indices 0 to 29, with the duplicate at index 8 still in place.
        return hotList;
    }


    /**
     * Builds 29 distinct strings, all plain paths with a .png or .jpg suffix and no query string;
     * valid indices run from 0 to 28.
     */
    public static List<String> getData6() {
        List<String> hotList = new ArrayList<>();
        hotList.add("https://cdn.pixabay.com/photo/2024/03/08/10/17/ai-generated-8620406_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2017/01/12/21/14/sports-1975689_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2019/02/17/13/47/karate-4002261_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2018/07/23/10/05/judge-3556460_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/01/07/15/52/football-8493480_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/10/18/17/43/woman-8324800_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2016/07/15/08/06/sun-1518439_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/10/29/16/54/skier-8350741_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/11/27/17/57/skateboard-8415924_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/10/26/15/46/golf-8342986_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/10/29/16/54/race-bikes-8350742_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/02/04/08/49/ai-generated-8551785_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2018/07/08/09/05/player-3523501_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/10/24/10/17/game-of-soccer-8337921_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/02/04/08/49/ai-generated-8551786_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2018/03/30/22/58/silhouette-3276824_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2014/03/24/13/40/dumbbells-293955_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2016/03/04/17/14/marathon-1236351_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2016/08/05/00/34/deep-sea-fishing-1571310_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2018/01/22/06/12/stretching-3098228_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2017/01/27/13/17/sports-2013045_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2016/01/12/20/39/slimming-1136637_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2020/05/24/06/57/gymnastics-5212682_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2014/06/15/17/34/sport-369408_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2016/09/16/18/42/male-1674809_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2021/11/14/13/03/rabbit-6794540_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2014/04/02/10/54/runner-304881_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2020/07/28/04/49/archer-5443951_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2014/06/01/14/15/sport-359598_640.png");
        // size() is 29; with growth 10, 15, 22, 33 the backing array keeps four unused slots that
        // do not show in the list.
        return hotList;
    }


    /**
     * Builds 28 distinct strings in the same plain-path form as getData6, with no query strings
     * and valid indices 0 to 27.
     */
    public static List<String> getData7() {
        List<String> hotList = new ArrayList<>();
        hotList.add("https://cdn.pixabay.com/photo/2020/10/21/04/24/children-5672087_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/04/09/22/30/woman-8686906_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/04/09/22/31/woman-8686907_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/02/22/15/54/ai-generated-8590367_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2016/04/01/10/59/boy-1300136_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2016/04/25/08/23/man-1351393_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2017/01/31/08/42/comic-characters-2023311_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2016/03/31/23/49/christmas-1297870_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2017/01/31/14/56/b-w-2024797_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2017/01/31/16/38/boys-2025359_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2017/02/01/11/01/arm-2029653_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2017/01/31/14/57/comic-characters-2024801_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2015/12/23/06/36/vector-1105214_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2017/01/31/20/31/animal-2027045_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/01/28/15/00/karate-8537724_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/01/29/16/21/cartoon-8540362_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2018/03/26/22/40/african-3264415_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2017/01/31/00/10/cartoon-2022468_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2017/01/31/23/55/cartoon-2028328_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2016/04/01/09/49/cartoon-1299599_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/01/28/18/19/fireman-8538075_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2017/09/14/11/36/doctor-2748707_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2021/06/12/17/46/profession-6331441_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/01/26/13/54/man-8534013_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2017/02/01/11/59/abstract-2029929_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2023/05/15/15/46/boy-7995395_640.jpg");
        hotList.add("https://cdn.pixabay.com/photo/2024/01/26/18/40/ai-generated-8534442_640.png");
        hotList.add("https://cdn.pixabay.com/photo/2024/01/25/18/13/technician-8532323_640.jpg");
        // Returns 28 elements in insertion order; the list is mutable, so a caller's add or remove
        // changes only this returned copy.
        return hotList;
    }


    /**
     * Builds 29 distinct strings that mix three suffix shapes: a question-mark query after .jpg,
     * an at-sign suffix that itself ends in .jpg, and, at index 17, no suffix at all. Indices 3
     * and 12 are long image_search addresses whose src parameter holds another address in
     * percent-encoded form.
     */
    public static List<String> getData8() {
        List<String> hotList = new ArrayList<>();
        // The comma-separated instruction after the question mark is part of the literal; code
        // that strips query strings before loading would request a different resource.
        hotList.add("https://img.zcool.cn/community/016449556839570000012b2037f67b.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        // Here the extra text follows an at sign and ends in a second .jpg, so .jpg appears twice
        // and a search for the first .jpg does not find the end of the string.
        hotList.add("https://img.zcool.cn/community/019b8d6107b0ab11013eaf70f34236.jpg@1280w_1l_2o_100sh.jpg");
        hotList.add("https://img.zcool.cn/community/0121b85b63c927a801215c8f6bd1ba.jpg@3000w_1l_0o_100sh.jpg");
        // The percent signs are part of this literal; passing it through a URL encoder again would
        // turn each % into %25 and produce a different address, so it must reach the loader
        // unchanged.
        hotList.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fc-ssl.duitang.com%2Fuploads%2Fitem%2F201811%2F16%2F20181116103429_JLwJN.thumb.1000_0.jpeg&refer=http%3A%2F%2Fc-ssl.duitang.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1716375371&t=4a29261b5052cc09c65949acd87c7819");
        hotList.add("https://img.zcool.cn/community/01c7ad556839580000012b204c845f.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        hotList.add("https://img.zcool.cn/community/0113ad566bf90732f8755ac63eac49.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        hotList.add("https://img.zcool.cn/community/011da5566bf8fd6ac7256b29e2322f.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        hotList.add("https://img.zcool.cn/community/0104a556fa88ef32f875a9447e7d9e.jpg@2o.jpg");
        hotList.add("https://img.zcool.cn/community/016f825c4c3b3fa801203d22bd98d1.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        hotList.add("https://img.zcool.cn/community/0105815568396c0000012b20b109c1.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        hotList.add("https://img.zcool.cn/community/01a9d6594e0b6da8012193a3955c11.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        hotList.add("https://img.zcool.cn/community/016ced554906330000019ae9e1cdfb.jpg@2o.jpg");
        // Index 12, the second percent-encoded entry, follows the same rule as index 3: hand it
        // over verbatim, with its trailing parameters.
        hotList.add("https://gimg2.baidu.com/image_search/src=http%3A%2F%2Fimg1.gamersky.com%2Fupimg%2Fusers%2F2020%2F10%2F11%2Fsmall_202010110922255446.jpg&refer=http%3A%2F%2Fimg1.gamersky.com&app=2002&size=f9999,10000&q=a80&n=0&g=0n&fmt=auto?sec=1716375371&t=92dd8c4ff3e0062098f391b112dae1e3");
        hotList.add("https://img.zcool.cn/community/011cde556839580000012b20de81ee.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        hotList.add("https://img.zcool.cn/community/01c792556839560000012b20e3d5cf.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        hotList.add("https://img.zcool.cn/community/018b8c5bca01f0a801213deadab20f.jpg@3000w_1l_0o_100sh.jpg");
        hotList.add("https://img.zcool.cn/community/01a0445c9ceab7a80121416855fbe6.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        // Index 17 has neither a query nor an at-sign suffix, the only entry of this list in that
        // shape.
        hotList.add("https://img.zcool.cn/community/01be69566bf90c32f8755ac6eee60f.jpg");
        hotList.add("https://img.zcool.cn/community/01e3585d86faa6a801211d53b4c116.jpg@2o.jpg");
        hotList.add("https://img.zcool.cn/community/01a5765c676888a801213f26b0bc24.jpg@1280w_1l_2o_100sh.jpg");
        hotList.add("https://img.zcool.cn/community/01f4bd556839580000012b20e1d2b2.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        hotList.add("https://img.zcool.cn/community/015a4d55576aca0000009af0cd4fcd.jpg@3000w_1l_2o_100sh.jpg");
        hotList.add("https://img.zcool.cn/community/01bf325b56dbb3a80121ade012daa2.jpg@2o.jpg");
        hotList.add("https://img.zcool.cn/community/01240957823b860000018c1b963255.jpg@2o.jpg");
        hotList.add("https://img.zcool.cn/community/01022b556839580000012b20e4cc82.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        hotList.add("https://img.zcool.cn/community/018c3d5c4c3d31a801203d22da3573.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        hotList.add("https://img.zcool.cn/community/0148725ad96782a80120927bf7babe.jpg?x-oss-process=image/auto-orient,1/resize,m_lfit,w_1280,limit_1/sharpen,100");
        hotList.add("https://img.zcool.cn/community/011e675cc1b1b5a801214168889c91.jpg@1280w_1l_2o_100sh.jpg");
        hotList.add("https://img.zcool.cn/community/02703158b90ebea801219c77724378.jpg@800w_1l_2o_100sh.jpg");
        // Returns 29 elements, indices 0 to 28; the three suffix shapes stay mixed in source
        // order.
        return hotList;
    }



    /**
     * Builds 24 distinct strings, valid indices 0 to 23. Index 1 is the same string as index 4 of
     * getData4. Index 12 uses http and a different host prefix and parameter values from its
     * neighbours, and index 17 lacks the app and f parameters, so the entries do not share one
     * fixed layout.
     */
    public static List<String> getData9() {
        List<String> hotList = new ArrayList<>();
        hotList.add("https://img1.baidu.com/it/u=2991921621,847665615&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=750");
        // Index 1, the verbatim copy of index 4 in getData4; both lists hold the same interned
        // String object at those positions.
        hotList.add("https://img2.baidu.com/it/u=1845883925,2323867928&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=756");
        hotList.add("https://img0.baidu.com/it/u=420739094,379348839&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1082");
        hotList.add("https://img1.baidu.com/it/u=3897735685,4275265148&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1084");
        hotList.add("https://img2.baidu.com/it/u=1155081820,2332684453&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=800");
        hotList.add("https://img0.baidu.com/it/u=984181936,711580438&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1021");
        hotList.add("https://img1.baidu.com/it/u=2906689105,3943802411&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        hotList.add("https://img1.baidu.com/it/u=1497608381,3614598781&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1081");
        hotList.add("https://img2.baidu.com/it/u=1940892318,1486204274&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1033");
        hotList.add("https://img2.baidu.com/it/u=3496776213,1036777854&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1063");
        hotList.add("https://img2.baidu.com/it/u=44868118,1677825797&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img1.baidu.com/it/u=2368397237,2042381411&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        // Index 12 is the only http entry in this list; it is returned as written, with no change
        // of scheme.
        hotList.add("http://t15.baidu.com/it/u=3749752551,1078697287&fm=224&app=112&f=JPEG?w=500&h=500");
        hotList.add("https://img2.baidu.com/it/u=433144745,2495901810&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1071");
        hotList.add("https://img2.baidu.com/it/u=2779148125,2093595188&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=888");
        hotList.add("https://img0.baidu.com/it/u=875244902,3730414376&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1083");
        hotList.add("https://img1.baidu.com/it/u=3503665423,610235876&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1083");
        hotList.add("https://img0.baidu.com/it/u=3917911327,260272578&fm=253&fmt=auto?w=500&h=889");
        hotList.add("https://img2.baidu.com/it/u=344813757,1053254218&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=1082");
        hotList.add("https://img1.baidu.com/it/u=989755750,2446647487&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1083");
        hotList.add("https://img0.baidu.com/it/u=2034786110,1517816594&fm=253&fmt=auto&app=138&f=JPEG?w=427&h=740");
        hotList.add("https://img1.baidu.com/it/u=3062084339,473584990&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img2.baidu.com/it/u=1499597560,2447191369&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img2.baidu.com/it/u=91152918,4148026399&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=445");
        // size() is 24, so get(24) throws IndexOutOfBoundsException; the backing array ends with
        // capacity 33.
        return hotList;
    }

    /**
     * Builds 21 distinct strings, the shortest list here, drawn from several hosts and URL shapes:
     * parameterised paths, plain paths with no query at indices 7, 10, 13 and 17, a token
     * parameter at index 18, and at index 19 a path that continues after its first .jpg.
     */
    public static List<String> getData10() {
        // With 21 adds the backing array grows from 10 to 15 to 22, so it ends with one unused
        // slot; size() still reports 21.
        List<String> hotList = new ArrayList<>();
        hotList.add("https://img1.baidu.com/it/u=3766344974,4063280581&fm=253&fmt=auto&app=120&f=JPEG?w=1280&h=800");
        hotList.add("https://img2.baidu.com/it/u=1649201120,2053824375&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=313");
        hotList.add("https://img1.baidu.com/it/u=1775236639,3991411&fm=253&fmt=auto&app=138&f=JPEG?w=888&h=500");
        hotList.add("https://img0.baidu.com/it/u=864721460,1434610826&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=1112");
        hotList.add("https://img0.baidu.com/it/u=3592430954,1004291456&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=800");
        hotList.add("https://img1.baidu.com/it/u=3390253666,3391615798&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=620");
        hotList.add("https://img2.baidu.com/it/u=1724972052,1576375910&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        // Index 7 uses the same plain-path host form as index 0 of getData1, with no query string.
        hotList.add("https://p1.itc.cn/q_70/images03/20220324/412149fdbbf84506bad1ce9bebf3a7f2.jpeg");
        hotList.add("https://img2.baidu.com/it/u=1341916440,2414545747&fm=253&fmt=auto&app=138&f=JPEG?w=282&h=500");
        hotList.add("https://img1.baidu.com/it/u=3407736188,2506291229&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://ww3.sinaimg.cn/mw690/001Q9HNlgy1horoy8oitqj60u01o0n9v02.jpg");
        hotList.add("https://img2.baidu.com/it/u=2230617096,916434921&fm=253&fmt=auto&app=120&f=JPEG?w=800&h=1731");
        hotList.add("https://img1.baidu.com/it/u=2068554450,3883311283&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://up.enterdesk.com/edpic/ed/e2/57/ede2576cfc9599c9a68f5ece8d22cfac.jpg");
        hotList.add("https://img1.baidu.com/it/u=4026941418,212734459&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img0.baidu.com/it/u=891436378,2569725398&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://img0.baidu.com/it/u=3536865996,1881776062&fm=253&fmt=auto&app=138&f=JPEG?w=500&h=889");
        hotList.add("https://n.sinaimg.cn/sinacn12/133/w640h1093/20180722/56da-hfqtahi7609668.jpg");
        // Index 18 carries a token parameter after the question mark; it is part of the literal
        // and must be kept, since dropping or reordering query parameters changes the request.
        hotList.add("https://pics3.baidu.com/feed/6f061d950a7b0208f8a1a78f626d00d5562cc8ab.jpeg?token=a1fe7258e329756d360a1cb8ceadad5c");
        // Index 19 holds two .jpg segments, the second being the true end of the string; only the
        // whole literal identifies the resource, so neither part should be cut off.
        hotList.add("https://k.sinaimg.cn/n/sinakd20109/86/w1290h2796/20240411/d7d5-8c47bbd87f73f04bd235649887d002ec.jpg/w700d1q75cms.jpg");
        hotList.add("https://img2.baidu.com/it/u=1235320524,852572747&fm=253&fmt=auto&app=138&f=JPEG?w=800&h=1400");
        // Returns a new list on every call with no caching; each call rebuilds all 21 entries,
        // though the strings themselves are shared interned literals.
        return hotList;
    }

}
