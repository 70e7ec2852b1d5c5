/*
 * Maps the app's visual design from the API into a Design: colours, background, template, feature
 * flags and image paths are copied, while each font index is turned into an asset path under
 * fonts/ through getFontName and the apiFonts table. The font fields therefore hold positions in
 * that table, not names.
 */
package com.valteno.creatuaplicacion.datasource.api.model;

import com.valteno.creatuaplicacion.global.model.Design;

public class DesignApiEntry {
    long id = 0;
    String colorBotones = "";
    String colorTitulo = "";
    String colorDescripcion = "";
    String colorFuenteBotones = "";
    String colorFuenteTitulo = "";
    String colorFuenteDescripcion = "";
    /**
     * These font values are indices into apiFonts.
     */
    int fuenteBotones = 0;
    int fuenteCabecera = 0;
    int fuenteTitulo = 0;
    int fuenteDescripcion = 0;
    int plantilla = 0;
    String pathCabecera = "";
    String pathIcono = "";
    String pathFondo = "";
    String colorCabecera = "";
    String colorLetraCabecera = "";
    String colorFondo = "";
    String texturaFondo = "";
    /**
     * Feature flags copied to Design unchanged.
     */
    boolean tiendaOnline = false;
    boolean webview = false;
    boolean productosPorFamilias = false;
    /**
     * Index-to-file table for the font fields; indices 0 and 1 both point to Raleway, and entry 0
     * is also the fallback for indices past the end.
     */
    String[] apiFonts = new String[]{
            "Raleway.otf",
            "Raleway.otf",
            "Sansation.ttf",
            "Quicksand.otf",
            "Pacifico.ttf",
            "OpenSans.ttf",
            "AlexBrush.otf",
            "League.otf",
            "Exo.otf"
    };

    public Design parseDesign() {
        Design obj = new Design();

        obj.setId(id);
        obj.setButtonsColor(colorBotones);
        obj.setTitleColor(colorTitulo);
        obj.setDescriptionColor(colorDescripcion);
        obj.setButtonFontColor(colorFuenteBotones);
        obj.setButtonsFontName(getFontName(fuenteBotones));
        obj.setTitleFontColor(colorFuenteTitulo);
        obj.setDescriptionFontColor(colorFuenteDescripcion);
        obj.setHeaderColor(colorCabecera);
        obj.setHeaderFontColor(colorLetraCabecera);
        obj.setHeaderFontName(getFontName(fuenteCabecera));

        obj.setBackgroundColor(colorFondo);
        obj.setBackgroundTexture(texturaFondo);
        obj.setButtonsFontName(getFontName(fuenteBotones));
        obj.setTitleFontName(getFontName(fuenteTitulo));
        obj.setDescriptionFontName(getFontName(fuenteDescripcion));
        obj.setTemplate(plantilla);
        obj.setHasOnlineShop(tiendaOnline);
        obj.setWebView(webview);

        obj.setIconPath(pathIcono);
        obj.setHeaderPath(pathCabecera);
        obj.setBackgroundImagePath(pathFondo);

        obj.setHasProductsSortedByFamilies(productosPorFamilias);

        return obj;

    }

    /**
     * Builds the asset path for a font index: an index below the table length picks that entry,
     * for example 3 gives fonts/Quicksand.otf, while 9 or more falls back to fonts/Raleway.otf.
     */
    private String getFontName(int fuenteCabecera) {
        String apiPkgFontsPath = "fonts/";
        if (apiFonts.length > fuenteCabecera) {
            return apiPkgFontsPath + apiFonts[fuenteCabecera];
        }
        return apiPkgFontsPath + apiFonts[0];
    }

}
