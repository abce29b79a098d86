/*
 * Supplies hard-coded colour data: ten image addresses, each paired with a short palette of
 * #RRGGBB swatches. getColors ties them together by calling each of the ten colorsN builders once
 * and keeping only its first four swatches, so every ColorModel it returns holds exactly four
 * ColorListModel entries. The builders share no state and each call allocates fresh lists. Editing
 * a palette's first four entries changes what getColors returns. Entries from index 4 onward are
 * reachable only by calling a builder directly.
 */
package elf.wallpaper.animation.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain holder linking one image address to the swatches shown with it. It has no behaviour
 * besides construction and the static builders.
 */
public class ColorModel  {

    /**
     * Stored as given. getColors passes full image URLs, and nothing here checks the format.
     */
    public String img;
    /**
     * When built by getColors, this is a subList view of length 4 over a builder's fresh
     * ArrayList, not a copy. Setting or adding through it writes into that backing list, which
     * nothing else references.
     */
    public List<ColorListModel> colors;

    /**
     * Stores both arguments as given, with no copying or null checks. A null list stays null, and
     * a list the caller still holds stays shared.
     */
    public ColorModel(String img, List<ColorListModel> colors) {
        this.img = img;
        this.colors = colors;
    }

    /**
     * Returns ten models in a fixed order: colors5 through colors10, then colors1 through colors4.
     * List index i therefore maps to builder ((i + 4) % 10) + 1. For example, index 0 gives (4 %
     * 10) + 1 = 5, so colors5, and index 6 gives (10 % 10) + 1 = 1, so colors1.
     */
    public static List<ColorModel> getColors(){
        // A new ArrayList per call, so the result is mutable and independent of earlier results.
        List<ColorModel> list = new ArrayList<>();
        // subList(0,4) keeps indices 0 to 3. It would throw IndexOutOfBoundsException if a builder
        // returned fewer than four entries, but the shortest, colors6, has 20. This model gets
        // #BDBFBE, #3283B0, #4387AC and #3692C5.
        list.add(new ColorModel("https://pic.3gbizhi.com/uploads/20240115/d2febd8552f0c9f3351274a959f37980.jpg", colors5().subList(0,4)));
        list.add(new ColorModel("https://pic.3gbizhi.com/uploads/20240111/8b375f42fd349592809b4c115ed27745.jpg", colors6().subList(0,4)));
        list.add(new ColorModel("https://pic.3gbizhi.com/uploads/20240109/7cbe75dc70f7dbef5e35b31ef5c72cb4.jpg", colors7().subList(0,4)));
        list.add(new ColorModel("https://pic.3gbizhi.com/uploads/20240109/07e550cd21b2ef0f75f944bb5cde522d.jpg", colors8().subList(0,4)));
        list.add(new ColorModel("https://pic.3gbizhi.com/uploads/20240109/0d465f721b9631365abbbe555e297c63.jpg", colors9().subList(0,4)));
        list.add(new ColorModel("https://pic.3gbizhi.com/uploads/20240102/27533209831c630b0d9b955b812f14f4.jpg", colors10().subList(0,4)));
        // Index 6 is the first entry taken from colors1. Its swatches are #EE82FF, #BC67C9,
        // #FFDEE2 and #FF96A3.
        list.add(new ColorModel("https://pic.3gbizhi.com/uploads/20240229/521b2f23f84fb39bcc6de96a973b5def.jpg", colors1().subList(0,4)));
        list.add(new ColorModel("https://pic.3gbizhi.com/uploads/20240123/45d1e8d984715fee68268bb1a57aa86d.jpg", colors2().subList(0,4)));
        list.add(new ColorModel("https://pic.3gbizhi.com/uploads/20240123/37c818be07869ac05d67a2309db2d7a0.jpg", colors3().subList(0,4)));
        // Index 9, the last entry, keeps #0074B3, #47B300, #B37700 and #B5EF9B from colors4.
        list.add(new ColorModel("https://pic.3gbizhi.com/uploads/20240118/6b1061cc434991e2d976f3233803fe64.jpg", colors4().subList(0,4)));
        // The size is always 10. Each call runs all ten builders and creates
        // 24+31+21+21+21+20+21+21+21+21 = 222 ColorListModel objects, of which 40 are kept.
        return list;
    }
    /**
     * Builds 24 swatches, with img and title both holding the same #RRGGBB string. getColors uses
     * it for index 6 and keeps only the first four.
     */
    public static List<ColorListModel> colors1(){
        List<ColorListModel> list = new ArrayList<>();
        list.add(new ColorListModel("#EE82FF","#EE82FF"));
        list.add(new ColorListModel("#BC67C9","#BC67C9"));
        list.add(new ColorListModel("#FFDEE2","#FFDEE2"));
        list.add(new ColorListModel("#FF96A3","#FF96A3"));
        // From index 4 onward, swatches fall outside getColors' subList(0,4). They appear only
        // when colors1() is called on its own.
        list.add(new ColorListModel("#FF6173","#FF6173"));
        list.add(new ColorListModel("#FF2B44","#FF2B44"));
        list.add(new ColorListModel("#FCFCFC","#FCFCFC"));
        list.add(new ColorListModel("#E3E3E3","#E3E3E3"));
        list.add(new ColorListModel("#828282","#828282"));
        list.add(new ColorListModel("#4D4D4D","#4D4D4D"));
        list.add(new ColorListModel("#0F0F0F","#0F0F0F"));
        list.add(new ColorListModel("#005A4E","#005A4E"));
        list.add(new ColorListModel("#00BF9D","#00BF9D"));
        list.add(new ColorListModel("#F3FFE4","#F3FFE4"));
        list.add(new ColorListModel("#FF6965","#FF6965"));
        list.add(new ColorListModel("#C7B7E8","#C7B7E8"));
        list.add(new ColorListModel("#CCFAFF","#CCFAFF"));
        list.add(new ColorListModel("#F2CC03","#F2CC03"));
        list.add(new ColorListModel("#A78D3E","#A78D3E"));
        list.add(new ColorListModel("#F3AD35","#F3AD35"));
        list.add(new ColorListModel("#A56746","#A56746"));
        list.add(new ColorListModel("#A43936","#A43936"));
        list.add(new ColorListModel("#78FFD6","#78FFD6"));
        list.add(new ColorListModel("#FF6363","#FF6363"));
        // A fresh ArrayList on every call, so changes a caller makes never reach the next call's
        // result.
        return list;
    }
    /**
     * Builds 31 swatches, the longest palette. getColors index 7 keeps #EBEFF0, #EEF6F6, #0D0E09
     * and #BFB38D.
     */
    public static List<ColorListModel> colors2(){
        List<ColorListModel> list = new ArrayList<>();
        list.add(new ColorListModel("#EBEFF0","#EBEFF0"));
        list.add(new ColorListModel("#EEF6F6","#EEF6F6"));
        list.add(new ColorListModel("#0D0E09","#0D0E09"));
        list.add(new ColorListModel("#BFB38D","#BFB38D"));
        list.add(new ColorListModel("#8D7C69","#8D7C69"));
        list.add(new ColorListModel("#FFE9A3","#FFE9A3"));
        // Same code as the entry before. The list is not deduplicated, so both are returned. At
        // indices 4 and 5, neither reaches getColors.
        list.add(new ColorListModel("#FFE9A3","#FFE9A3"));
        list.add(new ColorListModel("#FF4A79","#FF4A79"));
        list.add(new ColorListModel("#A656E8","#A656E8"));
        list.add(new ColorListModel("#D6B5C5","#D6B5C5"));
        list.add(new ColorListModel("#FB60BF","#FB60BF"));
        list.add(new ColorListModel("#C60069","#C60069"));
        list.add(new ColorListModel("#53589A","#53589A"));
        list.add(new ColorListModel("#009AD2","#009AD2"));
        list.add(new ColorListModel("#D9D0E5","#D9D0E5"));
        list.add(new ColorListModel("#0039B3","#0039B3"));
        list.add(new ColorListModel("#99C7ED","#99C7ED"));
        list.add(new ColorListModel("#A2FF9C","#A2FF9C"));
        list.add(new ColorListModel("#1B725C","#1B725C"));
        list.add(new ColorListModel("#1B725C","#1B725C"));
        list.add(new ColorListModel("#1B0B0B","#1B0B0B"));
        list.add(new ColorListModel("#DAC1FF","#DAC1FF"));
        list.add(new ColorListModel("#AB98E8","#AB98E8"));
        list.add(new ColorListModel("#D1CEFF","#D1CEFF"));
        list.add(new ColorListModel("#AFB5E8","#AFB5E8"));
        list.add(new ColorListModel("#AFB5E8","#AFB5E8"));
        list.add(new ColorListModel("#9AA881","#9AA881"));
        list.add(new ColorListModel("#E3C89E","#E3C89E"));
        list.add(new ColorListModel("#CDAD6D","#CDAD6D"));
        list.add(new ColorListModel("#AF4238","#AF4238"));
        list.add(new ColorListModel("#2B0D05","#2B0D05"));
        return list;
    }
    /**
     * Builds 21 swatches. getColors index 8 keeps #C2F012, #87F2D4, #C1E6E2 and #C2CDCF, and the
     * other 17 appear only through a direct call.
     */
    public static List<ColorListModel> colors3(){
        List<ColorListModel> list = new ArrayList<>();
        list.add(new ColorListModel("#C2F012","#C2F012"));
        list.add(new ColorListModel("#87F2D4","#87F2D4"));
        list.add(new ColorListModel("#C1E6E2","#C1E6E2"));
        list.add(new ColorListModel("#C2CDCF","#C2CDCF"));
        list.add(new ColorListModel("#679EB8","#679EB8"));
        list.add(new ColorListModel("#D5EBFF","#D5EBFF"));
        list.add(new ColorListModel("#F84545","#F84545"));
        list.add(new ColorListModel("#F4C34A","#F4C34A"));
        list.add(new ColorListModel("#E8EC9D","#E8EC9D"));
        list.add(new ColorListModel("#D0EFE7","#D0EFE7"));
        list.add(new ColorListModel("#A2FF9C","#A2FF9C"));
        list.add(new ColorListModel("#BE8FFF","#BE8FFF"));
        list.add(new ColorListModel("#0000B3","#0000B3"));
        list.add(new ColorListModel("#509920","#509920"));
        list.add(new ColorListModel("#45C910","#45C910"));
        list.add(new ColorListModel("#1045C9","#1045C9"));
        list.add(new ColorListModel("#3E82D3","#3E82D3"));
        list.add(new ColorListModel("#A8CEBF","#A8CEBF"));
        list.add(new ColorListModel("#6A4E5A","#6A4E5A"));
        list.add(new ColorListModel("#0E7772","#0E7772"));
        list.add(new ColorListModel("#A7A692","#A7A692"));
        return list;
    }
    /**
     * Builds 21 swatches. getColors index 9, the last model, keeps the first four, #0074B3 through
     * #B5EF9B.
     */
    public static List<ColorListModel> colors4(){
        List<ColorListModel> list = new ArrayList<>();
        list.add(new ColorListModel("#0074B3","#0074B3"));
        list.add(new ColorListModel("#47B300","#47B300"));
        list.add(new ColorListModel("#B37700","#B37700"));
        list.add(new ColorListModel("#B5EF9B","#B5EF9B"));
        list.add(new ColorListModel("#B3006B","#B3006B"));
        list.add(new ColorListModel("#E9ACCA","#E9ACCA"));
        list.add(new ColorListModel("#5A7E99","#5A7E99"));
        list.add(new ColorListModel("#4A3041","#4A3041"));
        list.add(new ColorListModel("#CAACA7","#CAACA7"));
        list.add(new ColorListModel("#E54970","#E54970"));
        list.add(new ColorListModel("#BE6892","#BE6892"));
        list.add(new ColorListModel("#D5D9BA","#D5D9BA"));
        list.add(new ColorListModel("#90A398","#90A398"));
        list.add(new ColorListModel("#5A5F6B","#5A5F6B"));
        list.add(new ColorListModel("#463946","#463946"));
        list.add(new ColorListModel("#382D32","#382D32"));
        list.add(new ColorListModel("#C0D6BF","#C0D6BF"));
        list.add(new ColorListModel("#F09476","#F09476"));
        list.add(new ColorListModel("#EDBBAB","#EDBBAB"));
        list.add(new ColorListModel("#E4EBCC","#E4EBCC"));
        list.add(new ColorListModel("#F7F7CB","#F7F7CB"));
        return list;
    }
    /**
     * Builds 21 swatches and feeds getColors index 0, the first model returned. Only #BDBFBE,
     * #3283B0, #4387AC and #3692C5 survive the cut there.
     */
    public static List<ColorListModel> colors5(){
        List<ColorListModel> list = new ArrayList<>();
        list.add(new ColorListModel("#BDBFBE","#BDBFBE"));
        list.add(new ColorListModel("#3283B0","#3283B0"));
        list.add(new ColorListModel("#4387AC","#4387AC"));
        list.add(new ColorListModel("#3692C5","#3692C5"));
        list.add(new ColorListModel("#FFF1E1","#FFF1E1"));
        list.add(new ColorListModel("#FFF1CF","#FFF1CF"));
        list.add(new ColorListModel("#FAD799","#FAD799"));
        list.add(new ColorListModel("#FF788B","#FF788B"));
        list.add(new ColorListModel("#9A7451","#9A7451"));
        list.add(new ColorListModel("#92A89A","#92A89A"));
        list.add(new ColorListModel("#7BAB9F","#7BAB9F"));
        list.add(new ColorListModel("#D797C2","#D797C2"));
        list.add(new ColorListModel("#F093AC","#F093AC"));
        list.add(new ColorListModel("#9E738E","#9E738E"));
        list.add(new ColorListModel("#A7F4FF","#A7F4FF"));
        list.add(new ColorListModel("#E6D48F","#E6D48F"));
        list.add(new ColorListModel("#C6AB44","#C6AB44"));
        list.add(new ColorListModel("#F38882","#F38882"));
        list.add(new ColorListModel("#E87A43","#E87A43"));
        list.add(new ColorListModel("#372437","#372437"));
        list.add(new ColorListModel("#DAE4E5","#DAE4E5"));
        return list;
    }
    /**
     * Builds 20 swatches, the shortest palette, which still leaves 16 to spare over subList(0,4).
     * getColors index 1 keeps #CFB2BF, #EE9C3F, #DE3669 and #373C50.
     */
    public static List<ColorListModel> colors6(){
        List<ColorListModel> list = new ArrayList<>();
        list.add(new ColorListModel("#CFB2BF","#CFB2BF"));
        list.add(new ColorListModel("#EE9C3F","#EE9C3F"));
        list.add(new ColorListModel("#DE3669","#DE3669"));
        list.add(new ColorListModel("#373C50","#373C50"));
        list.add(new ColorListModel("#F4DF8E","#F4DF8E"));
        list.add(new ColorListModel("#C6E69A","#C6E69A"));
        list.add(new ColorListModel("#649C99","#649C99"));
        list.add(new ColorListModel("#FDDBB6","#FDDBB6"));
        list.add(new ColorListModel("#C0B597","#C0B597"));
        list.add(new ColorListModel("#B3B070","#B3B070"));
        list.add(new ColorListModel("#D9BF71","#D9BF71"));
        list.add(new ColorListModel("#B5766D","#B5766D"));
        list.add(new ColorListModel("#DFE2C5","#DFE2C5"));
        list.add(new ColorListModel("#B7D9C0","#B7D9C0"));
        list.add(new ColorListModel("#C08AAA","#C08AAA"));
        list.add(new ColorListModel("#787FB5","#787FB5"));
        list.add(new ColorListModel("#1D2236","#1D2236"));
        list.add(new ColorListModel("#DF815B","#DF815B"));
        list.add(new ColorListModel("#F5B89F","#F5B89F"));
        list.add(new ColorListModel("#DAB85F","#DAB85F"));
        return list;
    }
    /**
     * Builds 21 swatches. getColors index 2 keeps #6B5655, #493A3D, #407AB8 and #835FFF.
     */
    public static List<ColorListModel> colors7(){
        List<ColorListModel> list = new ArrayList<>();
        list.add(new ColorListModel("#6B5655","#6B5655"));
        list.add(new ColorListModel("#493A3D","#493A3D"));
        list.add(new ColorListModel("#407AB8","#407AB8"));
        list.add(new ColorListModel("#835FFF","#835FFF"));
        list.add(new ColorListModel("#BA54FF","#BA54FF"));
        list.add(new ColorListModel("#FF4EC3","#FF4EC3"));
        list.add(new ColorListModel("#FF443E","#FF443E"));
        list.add(new ColorListModel("#EEBC67","#EEBC67"));
        list.add(new ColorListModel("#CC6956","#CC6956"));
        list.add(new ColorListModel("#833464","#833464"));
        list.add(new ColorListModel("#95C2A1","#95C2A1"));
        list.add(new ColorListModel("#4F838E","#4F838E"));
        list.add(new ColorListModel("#352E57","#352E57"));
        list.add(new ColorListModel("#FFFBEE","#FFFBEE"));
        list.add(new ColorListModel("#E0E6D3","#E0E6D3"));
        list.add(new ColorListModel("#889085","#889085"));
        list.add(new ColorListModel("#464237","#464237"));
        list.add(new ColorListModel("#C85C5F","#C85C5F"));
        list.add(new ColorListModel("#D5B970","#D5B970"));
        list.add(new ColorListModel("#AE7A62","#AE7A62"));
        list.add(new ColorListModel("#B55B52","#B55B52"));
        return list;
    }
    /**
     * Builds 21 swatches. getColors index 3 keeps #E3EF59, #F8E6EF, #EB1717 and #CFDE00.
     */
    public static List<ColorListModel> colors8(){
        List<ColorListModel> list = new ArrayList<>();
        list.add(new ColorListModel("#E3EF59","#E3EF59"));
        list.add(new ColorListModel("#F8E6EF","#F8E6EF"));
        list.add(new ColorListModel("#EB1717","#EB1717"));
        list.add(new ColorListModel("#CFDE00","#CFDE00"));
        list.add(new ColorListModel("#73DE00","#73DE00"));
        list.add(new ColorListModel("#0742D9","#0742D9"));
        list.add(new ColorListModel("#790A8A","#790A8A"));
        list.add(new ColorListModel("#70B5FF","#70B5FF"));
        list.add(new ColorListModel("#FFF64A","#FFF64A"));
        list.add(new ColorListModel("#A8FF75","#A8FF75"));
        list.add(new ColorListModel("#FF7070","#FF7070"));
        list.add(new ColorListModel("#8D2D53","#8D2D53"));
        list.add(new ColorListModel("#901C5B","#901C5B"));
        list.add(new ColorListModel("#F7E56A","#F7E56A"));
        list.add(new ColorListModel("#E6DD43","#E6DD43"));
        list.add(new ColorListModel("#C7F041","#C7F041"));
        list.add(new ColorListModel("#CAD446","#CAD446"));
        list.add(new ColorListModel("#FAA23E","#FAA23E"));
        list.add(new ColorListModel("#EFF0F1","#EFF0F1"));
        list.add(new ColorListModel("#FDE0B3","#FDE0B3"));
        list.add(new ColorListModel("#F8CA14","#F8CA14"));
        return list;
    }
    /**
     * Builds 21 swatches. getColors index 4 keeps #42003D, #D35471, #D987B1 and #CAD8E2.
     */
    public static List<ColorListModel> colors9(){
        List<ColorListModel> list = new ArrayList<>();
        list.add(new ColorListModel("#42003D","#42003D"));
        list.add(new ColorListModel("#D35471","#D35471"));
        list.add(new ColorListModel("#D987B1","#D987B1"));
        list.add(new ColorListModel("#CAD8E2","#CAD8E2"));
        list.add(new ColorListModel("#7BF0B8","#7BF0B8"));
        list.add(new ColorListModel("#96F3CE","#96F3CE"));
        list.add(new ColorListModel("#86C397","#86C397"));
        list.add(new ColorListModel("#EAD59E","#EAD59E"));
        list.add(new ColorListModel("#F1CB8A","#F1CB8A"));
        list.add(new ColorListModel("#CB8552","#CB8552"));
        list.add(new ColorListModel("#B83D4F","#B83D4F"));
        list.add(new ColorListModel("#F5FF70","#F5FF70"));
        list.add(new ColorListModel("#F5F8F1","#F5F8F1"));
        list.add(new ColorListModel("#A8F0FC","#A8F0FC"));
        list.add(new ColorListModel("#E54102","#E54102"));
        list.add(new ColorListModel("#CC1E00","#CC1E00"));
        list.add(new ColorListModel("#382916","#382916"));
        list.add(new ColorListModel("#FDFFFE","#FDFFFE"));
        list.add(new ColorListModel("#EBD8EB","#EBD8EB"));
        list.add(new ColorListModel("#AC8DAD","#AC8DAD"));
        list.add(new ColorListModel("#572A53","#572A53"));
        return list;
    }
    /**
     * Builds 21 swatches. getColors index 5 keeps #CF767C, #FF8380, #64B6C2 and #CECECD, the last
     * palette before the order wraps to colors1.
     */
    public static List<ColorListModel> colors10(){
        List<ColorListModel> list = new ArrayList<>();
        list.add(new ColorListModel("#CF767C","#CF767C"));
        list.add(new ColorListModel("#FF8380","#FF8380"));
        list.add(new ColorListModel("#64B6C2","#64B6C2"));
        list.add(new ColorListModel("#CECECD","#CECECD"));
        list.add(new ColorListModel("#FFEDC4","#FFEDC4"));
        list.add(new ColorListModel("#F2C5AA","#F2C5AA"));
        list.add(new ColorListModel("#BFA49D","#BFA49D"));
        list.add(new ColorListModel("#7D7D6A","#7D7D6A"));
        list.add(new ColorListModel("#6F7175","#6F7175"));
        list.add(new ColorListModel("#3CA9C9","#3CA9C9"));
        list.add(new ColorListModel("#7B8A85","#7B8A85"));
        list.add(new ColorListModel("#E2E4E3","#E2E4E3"));
        list.add(new ColorListModel("#5B6C86","#5B6C86"));
        list.add(new ColorListModel("#161D37","#161D37"));
        list.add(new ColorListModel("#020003","#020003"));
        list.add(new ColorListModel("#F7F091","#F7F091"));
        list.add(new ColorListModel("#DBE8A7","#DBE8A7"));
        list.add(new ColorListModel("#D2E5AF","#D2E5AF"));
        list.add(new ColorListModel("#DDCCA3","#DDCCA3"));
        list.add(new ColorListModel("#FE8080","#FE8080"));
        list.add(new ColorListModel("#9F59CC","#9F59CC"));
        return list;
    }
}
