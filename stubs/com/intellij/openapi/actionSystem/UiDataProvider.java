// Stand-in for the IDE platform's component data provider: kept in a list, a client property of the component; a data
// context asks the providers of a component and its parents, innermost first.
package com.intellij.openapi.actionSystem;

import java.awt.Component;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import javax.swing.JComponent;

public interface UiDataProvider {
  void uiDataSnapshot(DataSink sink);

  /** A component keeps each provider registered on it; they are asked in that order. */
  @SuppressWarnings("unchecked")
  static void register(JComponent component, UiDataProvider provider) {
    List<UiDataProvider> providers = new ArrayList<>();
    if (component.getClientProperty(UiDataProvider.class) instanceof List<?> registered) providers.addAll((List<UiDataProvider>)registered);
    providers.add(provider);
    component.putClientProperty(UiDataProvider.class, providers);
  }

  static DataContext contextOf(Component component) {
    Map<DataKey<?>, Object> data = new HashMap<>();
    for (Component c = component; c != null; c = c.getParent()) {
      if (c instanceof JComponent && ((JComponent)c).getClientProperty(UiDataProvider.class) instanceof List<?> providers) {
        for (Object provider : providers) ((UiDataProvider)provider).uiDataSnapshot(new DataSink() {
          @Override
          public <T> void set(DataKey<T> key, T value) {
            if (value != null) data.putIfAbsent(key, value);
          }
        });
      }
    }
    return new DataContext() {
      @Override
      @SuppressWarnings("unchecked")
      public <T> T getData(DataKey<T> key) {
        return (T)data.get(key);
      }
    };
  }
}
