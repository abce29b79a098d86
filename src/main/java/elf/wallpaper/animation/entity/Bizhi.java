/*
 * A wallpaper record that LitePal can persist and Android can pass between components in a Parcel.
 * A Parcel carries no field names, so writeToParcel and the Parcel constructor must handle the
 * same fields in the same order. CREATOR is how the platform rebuilds an instance. getlist returns
 * four fixed title-and-image samples.
 */
package elf.wallpaper.animation.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class Bizhi extends LitePalSupport implements Parcelable {

    public long id;
    public String type1;
    public String type2;
    public String title;
    public String smallpicture;
    public String bigpicture;
    public String tags;
    public int dynamic;
    public int like;
    public int islike = 0;
    public int collection;
    public int iscollection = 0;
    public int downloadnum;
    public int isdownload = 0;
    public int isset = 0;
    /**
     * Boxed Long so it can be null. It is parcelled with writeValue/readValue, which store a type
     * tag and so keep null intact.
     */
    public Long lljl;
    public String time;

    public Bizhi() {
    }

    /**
     * Sets only title and bigpicture. Every other field keeps its default, for example id 0 and
     * lljl null.
     */
    public Bizhi(String title, String bigpicture) {
        this.title = title;
        this.bigpicture = bigpicture;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format. If a field is added, removed or moved, the Parcel
        // constructor must change the same way.
        dest.writeLong(this.id);
        dest.writeString(this.type1);
        dest.writeString(this.type2);
        dest.writeString(this.title);
        dest.writeString(this.smallpicture);
        dest.writeString(this.bigpicture);
        dest.writeString(this.tags);
        dest.writeInt(this.dynamic);
        dest.writeInt(this.like);
        dest.writeInt(this.islike);
        dest.writeInt(this.collection);
        dest.writeInt(this.iscollection);
        dest.writeInt(this.downloadnum);
        dest.writeInt(this.isdownload);
        dest.writeInt(this.isset);
        dest.writeValue(this.lljl);
        dest.writeString(this.time);
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. One mismatch would shift every later
     * value onto the wrong field.
     */
    protected Bizhi(Parcel in) {
        this.id = in.readLong();
        this.type1 = in.readString();
        this.type2 = in.readString();
        this.title = in.readString();
        this.smallpicture = in.readString();
        this.bigpicture = in.readString();
        this.tags = in.readString();
        this.dynamic = in.readInt();
        this.like = in.readInt();
        this.islike = in.readInt();
        this.collection = in.readInt();
        this.iscollection = in.readInt();
        this.downloadnum = in.readInt();
        this.isdownload = in.readInt();
        this.isset = in.readInt();
        // readValue needs the boxed type's class loader and returns null when null was written.
        this.lljl = (Long) in.readValue(Long.class.getClassLoader());
        this.time = in.readString();
    }

    public static final Parcelable.Creator<Bizhi> CREATOR = new Parcelable.Creator<Bizhi>() {
        @Override
        public Bizhi createFromParcel(Parcel source) {
            return new Bizhi(source);
        }

        @Override
        public Bizhi[] newArray(int size) {
            return new Bizhi[size];
        }
    };


    /**
     * Builds a new list on each call, so callers may change the result. Each entry sets only title
     * and bigpicture.
     */
    public static List<Bizhi> getlist(){
        List<Bizhi> list = new ArrayList<>();
        list.add(new Bizhi("明星","https://mobile-img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/dc389a90399b1ba1e2fff82e0f66638c_preview.jpg"));
        list.add(new Bizhi("动物","https://mobile-img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/9ea73a229f8734cbb99f41cb117234c5_preview.jpg"));
        list.add(new Bizhi("小清新","https://mobile-img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/f9ce794731830a7330643585ba19161f_preview.jpg"));
        list.add(new Bizhi("微信状态","https://mobile-img-baofun.zhhainiao.com/pcwallpaper_ugc_mobile/live/b310821cef6fc4cafbfd2cf8af3dff95_preview.jpg"));
        return list;
    }

}
