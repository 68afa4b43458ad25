/*
 * Sets up either file output or activity-result launchers, reusing the same three untyped fields.
 * The file constructor opens the file for reading and writing and layers a buffered stream over
 * its descriptor, while the other constructor registers two launchers on a weakly held host
 * activity. close casts the fields back to the file types, so it applies only to an instance built
 * from a file.
 */
package storage.file;

import activity.HostActivity;

import androidx.activity.l_2;
import androidx.fragment.app.G_2;

import com.mimeza.fromm.core.platform.lifecycle.IndexedActionFunction;
import com.mimeza.fromm.core.platform.media.MediaPickerCallback;

import contracts.ResultContract;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.ref.WeakReference;

public final class FileWriter {
    
    public final Object fileDescriptor;
    public final Object output;
    public Object file;
    
    public FileWriter(File overwriteFile) throws IOException {
        RandomAccessFile randomAccessFile = new RandomAccessFile(overwriteFile, "rw");
        this.file = randomAccessFile;
        this.fileDescriptor = randomAccessFile.getFD();
        this.output = new BufferedOutputStream(new FileOutputStream(randomAccessFile.getFD()));
    }
    
    public FileWriter(WeakReference owner) {
        l_2 component = (HostActivity)owner.get();
        this.output = component != null ? component.registerForActivityResult(new ResultContract(5), new MediaPickerCallback(this, 0)) : null;
        l_2 nextComponent = (HostActivity)owner.get();
        this.fileDescriptor = nextComponent != null ? nextComponent.registerForActivityResult(new G_2(3), new MediaPickerCallback(this, 1)) : null;
        this.file = new IndexedActionFunction(5);
    }
    
    /**
     * The buffered stream is closed first so its pending bytes go through the shared descriptor
     * before the RandomAccessFile releases it.
     */
    public void close() throws IOException {
        ((BufferedOutputStream)this.output).close();
        ((RandomAccessFile)this.file).close();
    }
}
