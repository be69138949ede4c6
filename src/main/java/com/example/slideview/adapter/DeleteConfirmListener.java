package com.example.slideview.adapter;

import android.content.DialogInterface;
import android.os.Environment;

import com.mediapixdevelopers.goodnightstickers.R;

import java.io.File;
import java.util.Collections;

/**
 * Confirms deletion of one category. It deletes the files in its folder under external storage and
 * removes the row at position.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final CategoryAdapter owner;
    final String fileName;
    final int position;

    DeleteConfirmListener(CategoryAdapter owner, String fileName, int position) {
        this.owner = owner;
        this.fileName = fileName;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        try {
            owner.showDeletingDialog();
            // RefreshRunnable runs on the main thread once the categories are loaded.
            owner.loadCategories(new RefreshRunnable(this));


            File storageDirectory = Environment.getExternalStorageDirectory();
            // The folder is <external storage>/<app_name>/<fileName without its last 4 chars>. For
            // example, "flowers.zip" becomes ".../flowers". fileName needs at least four
            // characters.
            File imageDirectory = new File(storageDirectory.getAbsolutePath() + "/"
                    + owner.context.getResources().getString(R.string.app_name) + "/"
                    + fileName.substring(0, fileName.length() - 4));

            if (imageDirectory.exists()) {
                try {
                    // Only plain files are removed. File.delete on a directory succeeds only once
                    // it is empty.
                    for (File file : imageDirectory.listFiles()) {
                        if (!file.isDirectory())
                            file.delete();

                    }
                    imageDirectory.delete();

                } catch (Exception e) {

                    e.printStackTrace();
                }
            }

            // The row is removed even when the folder did not exist. Each banner entry that
            // followed it moves back to position 4 or 8, and one that would end the list goes;
            // the range change rebinds the later rows.
            owner.categoryItems.remove(position);
            owner.notifyItemRemoved(position);
            for (int i = position; i < owner.categoryItems.size(); i++) {
                if (owner.getItemViewType(i) == CategoryAdapter.ITEM && owner.categoryItems.get(i).getCategoryName().isEmpty()) {
                    if (i + 1 < owner.categoryItems.size()) {
                        Collections.swap(owner.categoryItems, i, i + 1);
                    } else {
                        owner.categoryItems.remove(i);
                        owner.notifyItemRemoved(i);
                    }
                }
            }
            owner.notifyItemRangeChanged(position, owner.categoryItems.size());
            owner.deleteDialog.dismiss();


        } catch (Exception ee) {
        }




    }

}
