/*
 * Assigns a double profit to a LabelCandidate.
 */
package com.intellij.openapi.graph.layout;

public interface ProfitModel
{
  double getProfit(LabelCandidate _labelCandidate);
}
