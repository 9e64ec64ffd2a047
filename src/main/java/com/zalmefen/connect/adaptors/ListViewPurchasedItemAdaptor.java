/*
 * A ListView adapter that lists purchases given as JSONObjects, showing name, price, purchase date
 * as day/month/year, and a currency name. The currency is read once from LoginUserInfo when the
 * adapter is built. setOffersJsonArray stores the list reference and does not notify the adapter.
 */
package com.zalmefen.connect.adaptors;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalmefen.acgreatentertainer.R;
import com.zalmefen.connect.common.LoginUserInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ListViewPurchasedItemAdaptor extends BaseAdapter
{
	private Context activityContext;
	/**
	 * Held by reference as passed in; null means an empty list.
	 */
	private ArrayList<JSONObject> offersJsonArray;
	private SimpleDateFormat dateTimeFormatter;
	/**
	 * Uses the device's default time zone, so dates are read in local time.
	 */
	private Calendar calenderDateIns;

	/**
	 * Read once at construction, so a later currency change is not picked up by this adapter.
	 */
	private String currency;

	private LayoutInflater layoutInflater;

	public class OffersViewHolder
	{
		TextView purchasesOfferName;
		TextView purchasesOfferDate;
		TextView purchasesOfferCurrency;
		TextView purchasesOfferPrice;
	}

	public ListViewPurchasedItemAdaptor(Context cont)
	{
		activityContext = cont;
		dateTimeFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz", Locale.ENGLISH);
		calenderDateIns = Calendar.getInstance();
		currency = LoginUserInfo.getCurrencyName(activityContext);
		layoutInflater = (LayoutInflater) activityContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount()
	{
		if (offersJsonArray != null)
		{
			return offersJsonArray.size();
		}
		else
		{
			return 0;
		}
	}

	@Override
	public Object getItem(int position)
	{
		return null;
	}

	@Override
	public long getItemId(int position)
	{
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		OffersViewHolder viewHolder = null;
		if (convertView == null)
		{
			// Inflated with no parent, so the root's layout_ attributes from the XML are not
			// applied.
			convertView = layoutInflater.inflate(R.layout.layout_item_purchase, null);
			viewHolder = new OffersViewHolder();
			viewHolder.purchasesOfferName = convertView.findViewById(R.id.tv_purchased_offer_name);
			viewHolder.purchasesOfferDate = convertView.findViewById(R.id.tv_purchase_offer_date);
			viewHolder.purchasesOfferCurrency = convertView.findViewById(R.id.tv_purchase_offer_currency);
			viewHolder.purchasesOfferPrice = convertView.findViewById(R.id.tv_purchase_offer_price);
			convertView.setTag(viewHolder);

		}
		else
		{
			// A reused row is blanked so missing price or date keys do not show the previous
			// purchase's values.
			viewHolder = (OffersViewHolder) convertView.getTag();
			viewHolder.purchasesOfferName.setText("");
			viewHolder.purchasesOfferDate.setText("");
			viewHolder.purchasesOfferCurrency.setText("");
			viewHolder.purchasesOfferPrice.setText("");
		}

		try
		{

			if (offersJsonArray.get(position).has("name"))
			{
				viewHolder.purchasesOfferName.setText(offersJsonArray.get(position).getString("name"));
			}
			else
			{
				viewHolder.purchasesOfferName.setText("");
			}

			if (offersJsonArray.get(position).has("price"))
			{
				// getString also turns a numeric price into text, so 12.5 shows as "12.5".
				viewHolder.purchasesOfferPrice.setText(offersJsonArray.get(position).getString("price"));
			}

			if (offersJsonArray.get(position).has("date"))
			{
				viewHolder.purchasesOfferDate.setText(getFormattedDate(offersJsonArray.get(position)));
			}

			viewHolder.purchasesOfferCurrency.setText(currency);
		}
		catch (Exception e)
		{
			// A failure here is neither rethrown nor logged; fields set before it stay on screen.
			e.getStackTrace();
		}
		return convertView;
	}

	private String getFormattedDate(JSONObject keyAttributeValue)
	{
		try
		{
			Date start = dateTimeFormatter.parse(keyAttributeValue.getString("date"));
			calenderDateIns.setTime(start);
			// MONTH is zero-based, hence the +1, and nothing is zero-padded: day 5 with month
			// index 2 gives "5/3/" followed by the year.
			return "" + (calenderDateIns.get(Calendar.DAY_OF_MONTH) + "/" + (calenderDateIns.get(Calendar.MONTH) + 1) + "/" + calenderDateIns.get(Calendar.YEAR));
		}
		catch (Exception e)
		{
			e.getStackTrace();
		}
		// Returned when "date" cannot be read or parsed, so the date text stays blank.
		return "";
	}

	public void setOffersJsonArray(ArrayList<JSONObject> offersArray)
	{
		// Stores the caller's list directly; later changes to it change the rows.
		offersJsonArray = offersArray;
	}

}
