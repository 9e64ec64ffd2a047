/*
 * Maps each bindable property name to a small int id, so data-binding code can refer to a property
 * by number rather than by string. The ids run from 0 to 65, each used exactly once across the 66
 * fields, and are listed by name, not by id. All fields but one are blank finals given their value
 * in the static block.
 */
package com.zalmefen.getaways;

public class BR {
  /**
   * Id 0 belongs to _all; every named property has an id from 1 up.
   */
  public static final int _all;

  public static final int activityHomeClickHandler;

  public static final int activityHomeTileClickHandler;

  public static final int adultsCount;

  public static final int aminatiesItem;

  public static final int amenity;

  public static final int attribute;

  /**
   * Unlike the rest, this field is initialised inline with a literal, making it a compile-time
   * constant that Java copies into readers and that can serve as a switch case label; the blank
   * finals cannot.
   */
  public static final int backNavigationArrow = 28;

  public static final int backgroundImage;

  public static final int childSelectedAge;

  public static final int childrenCount;

  public static final int clickHandler;

  public static final int config;

  public static final int context;

  public static final int counter;

  public static final int currentPosition;

  public static final int date;

  public static final int dateDifferenceFormatted;

  public static final int dateDifferenceFormattedForCalender;

  public static final int destination;

  public static final int detail;

  public static final int detailItem;

  public static final int editClickListener;

  public static final int endDateFormatted;

  public static final int homeDataModel;

  public static final int hotel;

  public static final int imageUrl;

  public static final int isBottomBarEnable;

  public static final int isHideLocation;

  public static final int isHotelDetail;

  public static final int isProgress;

  public static final int isShowBottomDetails;

  public static final int itemXml;

  public static final int listUrl;

  public static final int location;

  public static final int logoImage;

  public static final int model;

  public static final int modelENTHotelDetailSectionsItem;

  public static final int modelEditInOutDate;

  public static final int modelEditTravelDetailSection;

  public static final int modelHomeMainBookingSearch;

  public static final int modelHomeSection;

  public static final int modelHomeSectionItemListItem;

  public static final int modelHomeSpeicalOfferItem;

  public static final int modelMerchantDetail;

  public static final int modelUiConfig;

  public static final int obj;

  public static final int offer;

  public static final int offersToDisplayItem;

  public static final int onItemClickListener;

  public static final int persons;

  public static final int position;

  public static final int roomOption;

  public static final int roomsCount;

  public static final int roomsItem;

  public static final int search;

  public static final int section;

  public static final int showHorizontalProgress;

  public static final int sortCounter;

  public static final int startDateFormatted;

  public static final int title;

  public static final int totalSize;

  public static final int travel;

  public static final int travelerBookingEnquiryText;

  public static final int travelerHomeText;

  public static final int travelersCount;

  static {
    // Java requires each blank static final above to be assigned exactly once here as the class
    // initialises; a missing or repeated assignment fails to compile.
    _all = 0;
    activityHomeClickHandler = 19;
    activityHomeTileClickHandler = 33;
    adultsCount = 3;
    aminatiesItem = 16;
    amenity = 35;
    attribute = 46;
    backgroundImage = 36;
    childSelectedAge = 11;
    childrenCount = 50;
    clickHandler = 34;
    // 65 is the highest id in use, so the next free id is 66.
    config = 65;
    context = 13;
    counter = 57;
    currentPosition = 21;
    // The assignments follow name order, so ids are scattered; searching by value, such as 28,
    // finds backNavigationArrow only at its declaration.
    date = 1;
    dateDifferenceFormatted = 29;
    dateDifferenceFormattedForCalender = 55;
    destination = 37;
    detail = 30;
    detailItem = 24;
    editClickListener = 58;
    endDateFormatted = 4;
    homeDataModel = 52;
    hotel = 45;
    imageUrl = 44;
    isBottomBarEnable = 26;
    isHideLocation = 9;
    isHotelDetail = 53;
    isProgress = 63;
    isShowBottomDetails = 49;
    itemXml = 20;
    listUrl = 22;
    location = 62;
    logoImage = 27;
    model = 14;
    modelENTHotelDetailSectionsItem = 32;
    modelEditInOutDate = 2;
    modelEditTravelDetailSection = 17;
    modelHomeMainBookingSearch = 51;
    modelHomeSection = 40;
    modelHomeSectionItemListItem = 54;
    modelHomeSpeicalOfferItem = 38;
    modelMerchantDetail = 18;
    modelUiConfig = 56;
    obj = 61;
    offer = 10;
    offersToDisplayItem = 6;
    onItemClickListener = 42;
    persons = 23;
    position = 31;
    roomOption = 5;
    roomsCount = 48;
    roomsItem = 41;
    search = 43;
    section = 7;
    showHorizontalProgress = 47;
    sortCounter = 12;
    startDateFormatted = 59;
    title = 39;
    totalSize = 60;
    travel = 64;
    travelerBookingEnquiryText = 15;
    travelerHomeText = 25;
    // A new property needs a declaration above and an assignment here with an id no other field
    // holds.
    travelersCount = 8;
  }
}
