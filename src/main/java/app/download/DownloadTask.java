/*
 * Immutable pair of file name and URL, created only through Builder, which rejects null for either
 * field. Equality and hash both use both fields.
 */
package app.download;

public class DownloadTask {
    private final String fileName;
    private final String url;

    public String getFileName() {
        return this.fileName;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DownloadTask that = (DownloadTask) o;

        if (!this.fileName.equals(that.fileName)) return false;
        return this.url.equals(that.url);

    }

    @Override
    public int hashCode() {
        // Hash is 31 plus the file name hash, then times 31 plus the URL hash.
        int result = 31 + fileName.hashCode();
        result = 31 * result + url.hashCode();
        return result;
    }

    /**
     * Private, so instances come only from Builder with non-null fields, which equals and hashCode
     * dereference without checks.
     */
    private DownloadTask(String fileName, String url) {
        this.fileName = fileName;
        this.url = url;
    }

    public static class Builder {
        private String fileName;
        private String url;

        public DownloadTask build() {
            String fileNameTemp = this.fileName;
            // Only null is rejected; empty strings pass build.
            if(fileNameTemp == null) {
                throw new IllegalArgumentException("File name required");
            }

            String urlTemp = this.url;
            if(urlTemp == null) {
                throw new IllegalArgumentException("Url required");
            }

            return new DownloadTask(fileNameTemp, urlTemp);
        }

        public Builder setFileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
