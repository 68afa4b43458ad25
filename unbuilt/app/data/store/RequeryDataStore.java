/*
 * Implements the data store over one connection object. Closing and both query entry points go to
 * that connection, and each builder it returns gets its transform wrapped in one more layer before
 * it is handed back.
 */
package app.data.store;

import androidx.compose.ui.text.font.p_2;

import app.holder.ValueHolder;

import component.AppComponent;

import io.requery.sql.b_2;

import query.QueryBuilder;

public final class RequeryDataStore extends DataStore {
   public final b_2 delegate;

   public RequeryDataStore(b_2 sqlConnection) {
      this.delegate = sqlConnection;
   }

   @Override
   public final void close() {
      this.delegate.close();
   }

   @Override
   public final QueryBuilder from(Class type) {
      QueryBuilder selection = this.delegate.x(type);
      p_2 function = new p_2(22);
      // The previous transform is passed into the new holder, so it is wrapped rather than
      // replaced.
      selection.transform = new ValueHolder(7, function, selection.transform);
      return selection;
   }

   @Override
   public final QueryBuilder select(Class type, AppComponent... components) {
      QueryBuilder selection = this.delegate.F(type, components);
      // Uses function code 21 where from uses 22; apart from that, the two paths match.
      p_2 function = new p_2(21);
      selection.transform = new ValueHolder(7, function, selection.transform);
      return selection;
   }
}
