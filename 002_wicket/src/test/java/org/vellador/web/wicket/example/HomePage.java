package org.vellador.web.wicket.example;

import org.apache.wicket.markup.html.WebPage;
import org.apache.wicket.markup.html.basic.Label;

/**
 * Home page of the example: one label.
 * 
 */
public class HomePage extends WebPage
{
  public HomePage()
  {
    // The id "message" must match a wicket:id in the page markup.
    add(new Label("message", "Hello from WicketServlet"));
  }
}
