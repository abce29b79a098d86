/*
 * Supplies fixed lists of remote image addresses in five groups. Every call builds and returns a
 * new ArrayList, so a caller can reorder or trim its copy without affecting later calls or other
 * callers. The order in which entries are added is the order of the returned list.
 */
package elf.wallpaper.animation.entity;

import java.util.ArrayList;
import java.util.List;

public class KeyboardModel {
    public static List<String> getData() {
        // Sixteen entries, the largest group; later groups hold five each.
        List<String> list = new ArrayList<>();
        list.add("https://cdn.pixabay.com/photo/2019/08/09/15/10/flowers-4395240_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2021/10/21/14/03/cats-6729197_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2021/01/29/08/09/doodles-5960094_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2021/01/22/09/01/unicorn-5939500_640.png");
        list.add("https://cdn.pixabay.com/photo/2020/11/02/13/15/reindeer-5706627_640.png");
        list.add("https://cdn.pixabay.com/photo/2020/10/14/16/14/space-5654794_640.png");
        list.add("https://cdn.pixabay.com/photo/2023/05/28/18/46/dog-8024345_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2019/11/25/23/25/wallpaper-4653183_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2019/11/30/16/34/comic-4663596_640.png");
        list.add("https://cdn.pixabay.com/photo/2019/05/05/21/42/doodle-4181783_640.png");
        list.add("https://cdn.pixabay.com/photo/2017/12/28/12/31/sketch-3045125_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2019/06/13/13/06/monster-4271569_640.png");
        list.add("https://cdn.pixabay.com/photo/2020/10/14/15/56/doodles-5654738_640.png");
        list.add("https://cdn.pixabay.com/photo/2024/03/16/08/07/arabian-8636538_640.png");
        list.add("https://cdn.pixabay.com/photo/2018/02/19/20/28/fox-3166166_640.png");
        list.add("https://cdn.pixabay.com/photo/2018/04/07/21/06/cat-3299628_640.png");
        // The list is mutable and belongs to the caller.
        return list;
    }

    public static List<String> getData2() {
        // Five entries, built fresh on each call like getData.
        List<String> list = new ArrayList<>();
        list.add("https://cdn.pixabay.com/photo/2017/12/29/14/14/set-3047723_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2021/05/31/12/35/lines-6298723_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2020/10/08/04/34/animals-5636908_640.png");
        list.add("https://cdn.pixabay.com/photo/2017/12/28/12/31/desktop-3045123_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2018/03/31/02/24/bear-3277204_640.png");
        return list;
    }

    public static List<String> getData3() {
        // Five entries. The second one names a wider image rendition than the rest of this group.
        List<String> list = new ArrayList<>();
        list.add("https://cdn.pixabay.com/photo/2023/08/09/15/09/dog-8179668_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2023/12/28/14/09/cat-8474233_1280.png");
        list.add("https://cdn.pixabay.com/photo/2015/06/02/12/59/book-794978_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2023/08/12/13/59/cat-8185712_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2016/10/10/14/13/dog-1728494_640.png");
        return list;
    }

    public static List<String> getData4() {
        // Five entries, built fresh on each call.
        List<String> list = new ArrayList<>();
        list.add("https://cdn.pixabay.com/photo/2022/04/10/09/02/cats-7122943_640.png");
        list.add("https://cdn.pixabay.com/photo/2018/01/11/23/16/woman-3077180_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2022/05/16/11/01/pugs-7200102_640.png");
        list.add("https://cdn.pixabay.com/photo/2021/09/10/20/02/cats-6614088_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2016/07/21/14/18/dog-1532627_640.png");
        return list;
    }

    public static List<String> getData5() {
        // Five entries, built fresh on each call. Nothing is cached between calls, so repeated
        // calls allocate again.
        List<String> list = new ArrayList<>();
        list.add("https://cdn.pixabay.com/photo/2022/06/27/14/38/cat-7287671_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2023/08/02/14/25/dog-8165447_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2023/09/30/09/12/dachshund-8285220_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2023/12/02/11/21/winter-8425500_640.jpg");
        list.add("https://cdn.pixabay.com/photo/2023/03/05/18/40/cat-7832036_640.png");
        return list;
    }
}
