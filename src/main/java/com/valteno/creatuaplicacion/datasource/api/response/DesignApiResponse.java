/*
 * Turns the nested configuracion entry into a Configuration. parseConfiguration calls parseDesign,
 * parseCompanyName and parseSections and stores each result. Each helper checks configuracion for
 * null on its own, so each one also works when called alone.
 */
package com.valteno.creatuaplicacion.datasource.api.response;

import com.valteno.creatuaplicacion.datasource.api.model.ConfigurationApiEntry;
import com.valteno.creatuaplicacion.global.model.Configuration;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Section;

import java.util.ArrayList;
import java.util.List;

public class DesignApiResponse extends GenericApiResponse {

    ConfigurationApiEntry configuracion;

    public DesignApiResponse(){}

    public Configuration parseConfiguration() {
      Configuration configuration = new Configuration();
      configuration.setDesign(parseDesign());
      configuration.setCompanyName(parseCompanyName());
      configuration.setSections(parseSections());
      return configuration;
  }

  public Design parseDesign() {
      // A null configuration gives a new blank Design instead of null.
      return configuracion != null ? configuracion.parseDesign(): new Design();
  }

  public String parseCompanyName() {
      // With no configuration the company name is the empty string, not null.
      return configuracion != null ? configuracion.getCompanyName() : "";
  }

  public List<Section> parseSections() {
      return configuracion != null ? configuracion.parseSections() : new ArrayList<>();
  }
}
