/*
 * Carries a delivery section made of a contact number, an offers-remaining text, tutorial lines
 * and a list of menu sections, and makes it Parcelable so Android can pass it through a Parcel.
 * Writing walks down the tree: the outer writeToParcel writes its strings and lists,
 * writeTypedList calls MenuSection.writeToParcel for each section, and each section does the same
 * for its Menu items. Reading runs the matching protected constructors through each class's
 * CREATOR in the same field order, so every writer must stay in step with its reader.
 */
package com.zalmefen.connect.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DeliverySectionModel implements Parcelable{

    String delivery_contact_no;
    String offers_remaining;
    List<String> delivery_tutorials_info;
    List<MenuSection> menu_section;

    /**
     * Used to build the model in code; CREATOR uses the Parcel constructor instead when
     * unparceling.
     */
    public DeliverySectionModel() {
    }

    public String getDelivery_contact_no() {
        return delivery_contact_no;
    }

    public List<String> getDelivery_tutorials_info() {
        return delivery_tutorials_info;
    }

    public List<MenuSection> getMenu_section() {
        return menu_section;
    }

    public String getOffers_remaining() {
        return offers_remaining;
    }

    public void setDelivery_contact_no(String delivery_contact_no) {
        this.delivery_contact_no = delivery_contact_no;
    }

    public void setDelivery_tutorials_info(List<String> delivery_tutorials_info) {
        this.delivery_tutorials_info = delivery_tutorials_info;
    }

    public void setMenu_section(List<MenuSection> menu_section) {
        this.menu_section = menu_section;
    }

    public void setOffers_remaining(String offers_remaining) {
        this.offers_remaining = offers_remaining;
    }

    /**
     * This is a static nested class, so its static CREATOR is allowed and sections can be built
     * without an outer DeliverySectionModel.
     */
    public static class MenuSection implements Parcelable{
        String title;
        List<DeliverySectionModel.Menu> menus;

        public MenuSection() {
        }

        public List<Menu> getMenus() {
            return menus;
        }

        public String getTitle() {
            return title;
        }

        public void setMenus(List<Menu> menus) {
            this.menus = menus;
        }

        public void setTitle(String title) {
            this.title = title;
        }



        /**
         * Returning 0 declares that no file descriptors are written into the Parcel.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes title and then the menus, and the Parcel constructor reads them back in that
         * order. writeTypedList writes a length of -1 for a null list, which createTypedArrayList
         * turns back into null.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(title);
            parcel.writeTypedList(menus);
        }

        /**
         * Android looks up this static CREATOR field by name to rebuild sections, including each
         * element of the list written by the outer writeToParcel.
         */
        public static final Creator<MenuSection> CREATOR = new Creator<MenuSection>() {
            @Override
            public MenuSection createFromParcel(Parcel in) {
                return new MenuSection(in);
            }

            @Override
            public MenuSection[] newArray(int size) {
                return new MenuSection[size];
            }
        };


        /**
         * Must read in exactly the order writeToParcel wrote; Menu.CREATOR rebuilds each item of
         * the menus list.
         */
        protected MenuSection(Parcel parcel) {
            title= parcel.readString();
            menus = parcel.createTypedArrayList(Menu.CREATOR);

        }


    }

    /**
     * One menu item. Six of its seven fields travel through a Parcel; is_selected is held only in
     * memory.
     */
    public static class Menu implements Parcelable{
        int id;
        String title;
        String description;
        String price;
        String img;
        boolean is_deliverable;
        /**
         * This field is left out of both writeToParcel and the Parcel constructor, so a Menu
         * passed through a Parcel comes back with is_selected false even when it was true.
         */
        boolean is_selected = false;

        public Menu() {
        }

        public String getDescription() {
            return description;
        }

        public int getId() {
            return id;
        }

        public String getImg() {
            return img;
        }

        public String getPrice() {
            return price;
        }

        public String getTitle() {
            return title;
        }

        public boolean is_deliverable() {
            return is_deliverable;
        }

        public boolean is_selected() {
            return is_selected;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImg(String img) {
            this.img = img;
        }


        public void setIs_deliverable(boolean is_deliverable) {
            this.is_deliverable = is_deliverable;
        }

        public void setIs_selected(boolean is_selected) {
            this.is_selected = is_selected;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setTitle(String title) {
            this.title = title;
        }


        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes id, title, description, price, img, then is_deliverable as a single byte, 1 for
         * true and 0 for false. The Parcel constructor must read the fields in this same order.
         */
        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeInt(id);
            parcel.writeString(title);
            parcel.writeString(description);
            parcel.writeString(price);
            parcel.writeString(img);
            parcel.writeByte((byte) (is_deliverable ? 1 : 0));

        }

        /**
         * Reads the fields in writeToParcel's order. Any nonzero byte becomes true, and
         * is_selected keeps its default of false.
         */
        protected Menu(Parcel parcel) {
            id = parcel.readInt();
            title = parcel.readString();
            description = parcel.readString();
            price = parcel.readString();
            img = parcel.readString();
            is_deliverable = parcel.readByte()!=0;
        }

        /**
         * MenuSection's Parcel constructor passes this to createTypedArrayList to rebuild each
         * Menu.
         */
        public static final Creator<Menu> CREATOR = new Creator<Menu>() {
            @Override
            public Menu createFromParcel(Parcel parcel) {
                return new Menu(parcel);
            }
            @Override
            public Menu[] newArray(int i) {
                return new Menu[i];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the contact number, the offers text, the tutorial strings and then the sections.
     * writeStringList and writeTypedList each write a length first, -1 for a null list.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(delivery_contact_no);
        parcel.writeString(offers_remaining);
        parcel.writeStringList(delivery_tutorials_info);
        parcel.writeTypedList(menu_section);
    }

    /**
     * Android finds this static field by name to rebuild the object, and newArray makes the typed
     * array that Parcelable arrays need.
     */
    public static final Creator<DeliverySectionModel> CREATOR = new Creator<DeliverySectionModel>() {
        @Override
        public DeliverySectionModel createFromParcel(Parcel in) {
            return new DeliverySectionModel(in);
        }
        @Override
        public DeliverySectionModel[] newArray(int size) {
            return new DeliverySectionModel[size];
        }
    };

    /**
     * Reads in the same order as writeToParcel. A list that was null when written comes back null,
     * and an empty list comes back empty.
     */
    protected DeliverySectionModel(Parcel in) {
        delivery_contact_no = in.readString();
        offers_remaining = in.readString();
        delivery_tutorials_info = in.createStringArrayList();
        menu_section = in.createTypedArrayList(MenuSection.CREATOR);
    }

}
