/*
 * Converts between epoch milliseconds and text using fixed SimpleDateFormat patterns in the
 * default time zone and locale, and parses two of those patterns back into milliseconds.
 * formatDateForChat sorts the gap between a reference time and a date into a full date, "Ayer" or
 * a bare time, and calls daysBetween to spot a calendar-day change within the last 24 hours. Each
 * method builds its own formatter or Calendar, so no state is shared and calls can come in any
 * order.
 */
package com.valteno.creatuaplicacion.global.util;

import android.content.Context;

import com.valteno.creatuaplicacion.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
    /**
     * 86,400,000 ms, which fits in an int before it is widened to long.
     */
    private static final long ONE_DAY = 60 * 60 * 24 * 1000; // Milliseconds
    private static final long TWO_DAYS = ONE_DAY * 2;
    public static final String DATE_FORMAT = "yyyy/MM/dd HH:mm";

    /**
     * Reads "dd/MM/yyyy HH:mm" as local time. Unparseable text returns 0 silently, and null is
     * caught by the second handler, printed and also returns 0, so callers cannot tell failure
     * from the epoch itself.
     */
    public static long parseDate(String date) {
        try {
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date d = df.parse(date);
            return d.getTime();
        } catch (ParseException pex) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Same as parseDate with no time part, so the result is local midnight of that day.
     */
    public static long parseDateSimple(String date) {
        try {
            DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
            Date d = df.parse(date);
            return d.getTime();
        } catch (ParseException pex) {
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String formatDate(Date d) {
        // A null Date throws NullPointerException here.
        return formatDate(d.getTime());
    }

    public static String formatDate(long date) {
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        return df.format(date);
    }

    public static String formatDateSimple(long date) {
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        return df.format(date);
    }

    public static String formatDateForRequests(long date) {
        // Uses dashes, e.g. "05-03-2021", where formatDateForWebRequests gives "05/03/2021".
        DateFormat df = new SimpleDateFormat("dd-MM-yyyy");
        return df.format(date);
    }

    public static String formatDateForWebRequests(long date) {
        DateFormat df = new SimpleDateFormat("dd/MM/yyyy");
        return df.format(date);
    }

    public static String generateNameBasedOnDate(Date d) {
        DateFormat df = new SimpleDateFormat("yyyyMMdd_hhmmss");
        return df.format(d);
    }

    public static String formatDateDayAndMonth(long date) {
        DateFormat df = new SimpleDateFormat("dd/MM");
        return df.format(date);
    }

    public static String formatDateHourAndMinute(long date) {
        DateFormat df = new SimpleDateFormat("HH:mm");
        return df.format(date);
    }

    public static String formatDateForChat(long date){
        // truco para evitar diffs positivos por procesamiento de ...
        return formatDateForChat(System.currentTimeMillis(), date);
    }

    /**
     * Places the chat-style label into the published_at_param string resource as its argument.
     */
    public static String formatDateForNews(Context context, long referenceDate, long date){
        // Simularemos un formato de tipo: publicado el DATA

        String dateStr = context.getString(R.string.published_at_param, formatDateForChat(referenceDate, date));
        return dateStr;
    }

    /**
     * Picks the label from diff = referenceDate - date: over 48 h gives a full date, over 24 h up
     * to 48 h gives "Ayer", 0 to 24 h gives a bare time or "Ayer" if the calendar date changed,
     * and zero or negative gives a bare time.
     */
    public static String formatDateForChat(long referenceDate, long date) {

        String s;
        DateFormat df = new SimpleDateFormat("HH:mm");

        // no sea que quieran engañarnos...
        long diff = (referenceDate - date);
        // For example, a diff of 3 days gives "el 02/03/2021 a las 14:05"; exactly 48 h still
        // falls into the "Ayer" branch below.
        if(diff > TWO_DAYS){

            // damos fecha completa . son 2 dias o mas
            DateFormat dayDf = new SimpleDateFormat("dd/MM/yyyy");
            s =  String.format("el %s a las %s", dayDf.format(date), df.format(date));
        }else if(diff>ONE_DAY && diff<=TWO_DAYS){
            // ayer a las tal
            s = String.format("Ayer a las %s", df.format(date));
        }else if(diff>0 && diff<=ONE_DAY){
            // hoy: damos hora. tambien podemos dar ayer a las ... o tal elapsed (empleado, hace 4 dias y 4 horas)...
            // controlemos que cambio de dia (justo en la noche. 23.59)?...
            int ndays = daysBetween(referenceDate, date);
            if(ndays>=1){
                s = String.format("Ayer a las %s", df.format(date));
            }else {
                s = df.format(date);
            }


        }else if(diff<=0){
            // en algunos flags puede llegar negativo por imprecisiones en ms de los device o paso de tiempo.. entre muchas llamadas
            // lo damos como hoy -- A ESTE PUNTO NO DEBERIAMOS LLEGAR NUNCA POR LA LLAMADA INICIAL CON "current"
            s = df.format(date);
        }else{
            s = df.format(date);// ? cualquier formato
        }
        return s;
    }

    /**
     * Calculate the number of days between two dates.
     */
    public static int daysBetween(final long d1, final long d2){
        // Both instants are placed in default-zone calendars, so the count follows local dates,
        // not 24-hour blocks.
        final Calendar c1 = Calendar.getInstance();
        c1.clear();
        c1.setTimeInMillis(d1);
        final Calendar c2 = Calendar.getInstance();
        c2.clear();
        c2.setTimeInMillis(d2);
        return daysBetween(c1, c2);
    }

    /**
     * Calculate the number of days between two dates.
     */
    public static int daysBetween(final Calendar day1, final Calendar day2){
        // Clones so the add() calls below never change the caller's calendars; the result counts
        // calendar dates apart and ignores the time of day.
        Calendar dayOne = (Calendar) day1.clone(),
                dayTwo = (Calendar) day2.clone();

        if (dayOne.get(Calendar.YEAR) == dayTwo.get(Calendar.YEAR)) {
            return Math.abs(dayOne.get(Calendar.DAY_OF_YEAR) - dayTwo.get(Calendar.DAY_OF_YEAR));
        } else {
            // After the swap, dayOne always holds the later year, so the loop below counts down.
            if (dayTwo.get(Calendar.YEAR) > dayOne.get(Calendar.YEAR)) {
                //swap them
                final Calendar temp = dayOne;
                dayOne = dayTwo;
                dayTwo = temp;
            }
            int extraDays = 0;

            final int dayOneOriginalYearDays = dayOne.get(Calendar.DAY_OF_YEAR);

            // Walks dayOne back one year at a time and adds the length of each year reached, 365
            // or 366.
            while (dayOne.get(Calendar.YEAR) > dayTwo.get(Calendar.YEAR)) {
                dayOne.add(Calendar.YEAR, -1);
                // getActualMaximum() important for leap years
                extraDays += dayOne.getActualMaximum(Calendar.DAY_OF_YEAR);
            }

            // For 2 Jan 2021 against 31 Dec 2020, the loop adds 366 for 2020, so the result is 366
            // - 366 + 2 = 2.
            return extraDays - dayTwo.get(Calendar.DAY_OF_YEAR) + dayOneOriginalYearDays ;
        }
    }

    public static String getDayOfMonth(long ms){
        DateFormat format = new SimpleDateFormat("dd");
        return format.format(ms);
    }

    /**
     * Maps the zero-based Calendar.MONTH constant of the local date to its Spanish name.
     */
    public static String getSpanishMonth(long ms) {
        String s = "";
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ms);
            switch (calendar.get(Calendar.MONTH)) {
                case Calendar.JANUARY : s = "Enero" ;break;
                case Calendar.FEBRUARY : s = "Febrero" ;break;
                case Calendar.MARCH : s = "Marzo" ;break;
                case Calendar.APRIL : s = "Abril" ;break;
                case Calendar.MAY : s = "Mayo" ;break;
                case Calendar.JUNE : s = "Junio" ;break;
                case Calendar.JULY : s = "Julio" ;break;
                case Calendar.AUGUST : s = "Agosto" ;break;
                case Calendar.SEPTEMBER: s = "Septiembre" ;break;
                case Calendar.OCTOBER : s = "Octubre" ;break;
                case Calendar.NOVEMBER : s = "Noviembre" ;break;
                case Calendar.DECEMBER : s = "Diciembre" ;break;
            }
        }catch(NumberFormatException nfe){

        }
        return s;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK, where Sunday comes first, to the Spanish weekday name.
     */
    public static String getSpanishDayOfWeek(long ms) {
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ms);
            switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                case Calendar.SUNDAY: return "Domingo";
                case Calendar.MONDAY: return "Lunes";
                case Calendar.TUESDAY: return "Martes";
                case Calendar.WEDNESDAY: return "Miércoles";
                case Calendar.THURSDAY: return "Jueves";
                case Calendar.FRIDAY: return "Viernes";
                case Calendar.SATURDAY: return "Sábado";
            }
        } catch (NumberFormatException nfe) {

        }
        return "";
    }
}
