/*
 * The two application stages; a stage's name serves as the Wicket configuration type.
 */
package org.vellador.web.wicket;

/**
 * Application stage.
 * 
 */
public enum Stage
{
  DEVELOPMENT, DEPLOYMENT
}
