/*
 * Handles a tap on a question row's delete icon: it plays the bar animation on that view, records
 * the question's ID as pending, then opens the confirmation dialog.
 */
package unnamed;

import android.view.View;

class DeleteQuestionClickListener implements View.OnClickListener {
           private final int position;
          final QuestionListAdapter2 adapter;
           DeleteQuestionClickListener (QuestionListAdapter2 adapter, int position) {
             this.adapter = adapter;
               this.position = position;
           }

          @Override
          public void onClick(View view) {
              adapter.owner.toggleBarAnimation(view);
              // DeleteQuestionTask2 later removes the row by this stored ID, not by the ID handed
              // to the dialog.
              adapter.owner.pendingDeleteId = adapter.questions.get(position).getQuestionID();
              adapter.owner.showDeleteDialog(adapter.questions.get(position).getQuestionID());
          }
      }
